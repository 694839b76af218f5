package me.zenveren.listener;

import javax.swing.ImageIcon;

import me.zenveren.Main;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.map.MinecraftFont;

final class Eventos$5 extends MapRenderer {

	Eventos$5(Eventos eventos) {
		super(true);
	}
	
	/**
	 * Renders per viewer, so {jogador} is whoever is looking at the map. Text rows sit 10 pixels
	 * apart.
	 */
	public final void render(MapView ver, MapCanvas map, Player jogador) {
        map.drawText(30, 10, MinecraftFont.Font, Main.mensagem.getString("mapa.A1").replace("{jogador}", jogador.getName()));
        map.drawText(30, 20, MinecraftFont.Font, Main.mensagem.getString("mapa.A2").replace("{jogador}", jogador.getName()));
        map.drawText(30, 30, MinecraftFont.Font, Main.mensagem.getString("mapa.A3").replace("{jogador}", jogador.getName()));
        // Starts at y 42, just below the third row at y 30.
        map.drawImage(15, 42, new ImageIcon(Main.plugin.getDataFolder().getPath() + "/bolo.png").getImage());
	}
}
