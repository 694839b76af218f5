/*
 * Counts invincibility down each second, then starts the match and announces it.
 */
package me.zenveren.timer;

import me.zenveren.Main;
import me.zenveren.manager.Partida;
import me.zenveren.utils.Array;

import org.bukkit.Bukkit;

/** Each second tempoInvencibilidade falls; at 0 the match begins. */
public class Invencibilidade implements Runnable {

	public Invencibilidade() {
		Array.tarefaInvencibilidade = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, this, 20L, 20L);
	}

	@Override
	public void run() {
		// Decremented before the check, so from 120 the first tick announces 119 and the 120th
		// tick starts the match.
		Array.tempoInvencibilidade--;
		if (Array.tempoInvencibilidade > 0) {
			Iniciando.anunciar("invencibilidadeAcaba", Array.tempoInvencibilidade);
		} else {
			Partida.iniciarJogo();
			Bukkit.broadcastMessage(Main.mensagem.getString("invencibilidadeAcabou").replace("&", "§"));
		}
	}
}
