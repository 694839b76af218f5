package me.zenveren.timer;

import me.zenveren.Main;
import me.zenveren.manager.Partida;
import me.zenveren.utils.Array;

import org.bukkit.Bukkit;

/** Each second tempoA2 falls; at 0 the match begins. */
public class Invencibilidade implements Runnable {

	public Invencibilidade() {
		Array.pararA2 = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, this, 20L, 20L);
	}

	@Override
	public void run() {
		Array.tempoA2--;
		if (Array.tempoA2 > 0) {
			Iniciando.anunciar("invencibilidadeAcaba", Array.tempoA2);
		} else {
			Partida.iniciarJogo();
			Bukkit.broadcastMessage(Main.mensagem.getString("invencibilidadeAcabou").replace("&", "§"));
		}
	}
}
