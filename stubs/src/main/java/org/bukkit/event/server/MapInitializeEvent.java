/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.map.MapView;

public class MapInitializeEvent extends Event {
	private final MapView mapView;

	public MapInitializeEvent(MapView mapView) { this.mapView = mapView; }

	public MapView getMap() { return mapView; }
}
