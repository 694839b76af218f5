/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package net.minecraft.server.v1_7_R4;

public class NBTTagDouble extends NBTBase {
	private final double data;

	public NBTTagDouble(double data) { this.data = data; }

	public double g() { return data; }
}
