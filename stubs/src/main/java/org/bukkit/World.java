/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
	String getName();
	Block getBlockAt(int x, int y, int z);
	int getHighestBlockYAt(int x, int z);
	int getHighestBlockYAt(Location location);
	Block getHighestBlockAt(int x, int z);
	boolean setSpawnLocation(int x, int y, int z);
	int getMaxHeight();
}
