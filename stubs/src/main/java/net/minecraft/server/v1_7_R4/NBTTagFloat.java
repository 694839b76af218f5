/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package net.minecraft.server.v1_7_R4;

public class NBTTagFloat extends NBTBase {
	private final float data;

	public NBTTagFloat(float data) { this.data = data; }

	public float h() { return data; }
}
