/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package net.minecraft.server.v1_7_R4;

public class NBTTagByte extends NBTBase {
	private final byte data;

	public NBTTagByte(byte data) { this.data = data; }

	public byte f() { return data; }
}
