/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package net.minecraft.server.v1_7_R4;

public class NBTTagString extends NBTBase {
	private final String data;

	public NBTTagString(String data) { this.data = data; }

	public String a_() { return data; }
}
