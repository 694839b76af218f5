/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.map;

import org.bukkit.entity.Player;

public abstract class MapRenderer {
	/** Each map here is drawn for one player on its own canvas, so every renderer is contextual. */
	public MapRenderer(boolean contextual) {
	}

	public abstract void render(MapView map, MapCanvas canvas, Player player);
}
