/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package org.bukkit.craftbukkit.v1_7_R4;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_7_R4.block.CraftBlock;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftInventory;

/** A flat world: bedrock at y 0, dirt up to 63, grass at 64, air above; only changed blocks are stored. */
public class CraftWorld implements World {
	private final String name;
	private final Map<Long, Integer> changed = new HashMap<Long, Integer>();
	private final Map<Long, CraftInventory> chests = new HashMap<Long, CraftInventory>();
	int spawnX, spawnY = 65, spawnZ;

	public CraftWorld(String name) { this.name = name; }

	private static long key(int x, int y, int z) {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
	}

	/** The block's id and data as id << 8 | data. */
	public int get(int x, int y, int z) {
		Integer block = changed.get(key(x, y, z));
		if (block != null) return block;
		return y == 0 ? 7 << 8 : y < 64 && y > 0 ? 3 << 8 : y == 64 ? 2 << 8 : 0;
	}

	public void set(int x, int y, int z, int id, int data) {
		long key = key(x, y, z);
		changed.put(key, id << 8 | data & 0xFF);
		if (id != 54) chests.remove(key);
		else if (!chests.containsKey(key)) chests.put(key, new CraftInventory(27));
	}

	public CraftInventory getChest(int x, int y, int z) { return chests.get(key(x, y, z)); }

	public String getName() { return name; }
	public int getMaxHeight() { return 256; }
	public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }
	public int getHighestBlockYAt(Location location) { return getHighestBlockYAt(location.getBlockX(), location.getBlockZ()); }
	public Block getHighestBlockAt(int x, int z) { return getBlockAt(x, getHighestBlockYAt(x, z), z); }

	/** As the server does: the first air block above the highest solid one. */
	public int getHighestBlockYAt(int x, int z) {
		for (int y = getMaxHeight() - 1; y >= 0; y--) {
			if (get(x, y, z) >> 8 != 0) return y + 1;
		}
		return 0;
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
		return true;
	}
}
