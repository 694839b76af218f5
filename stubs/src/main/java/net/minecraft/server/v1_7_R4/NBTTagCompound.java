/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package net.minecraft.server.v1_7_R4;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
	private Map<String, NBTBase> map = new HashMap<String, NBTBase>();

	public Set<String> c() { return map.keySet(); }
	public void set(String key, NBTBase value) { map.put(key, value); }
	public NBTBase get(String key) { return map.get(key); }
}
