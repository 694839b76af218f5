/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.map;

import java.awt.Image;

public interface MapCanvas {
	void drawImage(int x, int y, Image image);
	void drawText(int x, int y, MapFont font, String text);
}
