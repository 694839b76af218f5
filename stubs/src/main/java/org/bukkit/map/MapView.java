/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.map;

import java.util.List;

public interface MapView {
	List<MapRenderer> getRenderers();
	void addRenderer(MapRenderer renderer);
	boolean removeRenderer(MapRenderer renderer);
}
