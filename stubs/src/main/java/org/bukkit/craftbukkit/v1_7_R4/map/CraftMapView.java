/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package org.bukkit.craftbukkit.v1_7_R4.map;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapFont;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

/** A map and its 128x128 canvas, drawn for one player and written as PNG. */
public class CraftMapView implements MapView, MapCanvas {
	private final List<MapRenderer> renderers = new ArrayList<MapRenderer>();
	private final BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D graphics = image.createGraphics();

	public CraftMapView() {
		graphics.setColor(new Color(0xD6BE96));
		graphics.fillRect(0, 0, 128, 128);
		graphics.setColor(Color.BLACK);
		graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 8));
	}

	public List<MapRenderer> getRenderers() { return new ArrayList<MapRenderer>(renderers); }
	public void addRenderer(MapRenderer renderer) { renderers.add(renderer); }
	public boolean removeRenderer(MapRenderer renderer) { return renderers.remove(renderer); }
	public void drawImage(int x, int y, Image img) { graphics.drawImage(img, x, y, null); }
	/**
	 * The font argument is ignored and text is drawn in an 8-point AWT monospaced font, while
	 * Bukkit draws the MapFont's own glyphs.
	 */
	public void drawText(int x, int y, MapFont font, String text) { graphics.drawString(text, x, y + 7); }

	public void render(Player player, File file) throws IOException {
		for (MapRenderer renderer : getRenderers()) renderer.render(this, this, player);
		ImageIO.write(image, "png", file);
	}
}
