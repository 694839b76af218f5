/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.map;

import org.bukkit.entity.Player;

public abstract class MapRenderer {
	public abstract void render(MapView map, MapCanvas canvas, Player player);
}
