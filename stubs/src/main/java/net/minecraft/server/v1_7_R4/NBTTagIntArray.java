/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package net.minecraft.server.v1_7_R4;

public class NBTTagIntArray extends NBTBase {
	private final int[] data;

	public NBTTagIntArray(int[] data) { this.data = data; }

	public int[] c() { return data; }
}
