package me.zenveren.timer;

import me.zenveren.Main;
import me.zenveren.manager.Partida;
import me.zenveren.utils.Array;

import org.bukkit.Bukkit;

/**
 * The countdown before the match: each second tempoIniciando falls; at 0 the match starts with
 * enough players, or the count starts again.
 */
public class Iniciando implements Runnable {

	public Iniciando() {
		Array.tarefaIniciando = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, this, 20L, 20L);
	}

	@Override
	public void run() {
		Array.tempoIniciando--;
		if (Array.tempoIniciando > 0) {
			anunciar("iniciandoEm", Array.tempoIniciando);
		} else if (Bukkit.getOnlinePlayers().length >= Main.setups.getInt("minimoJogadores")) {
			Partida.iniciarInvencibilidade();
			mensagemIniciar();
		} else {
			Array.tempoIniciando = Main.setups.getInt("tempoIniciando");
			Bukkit.broadcastMessage(Main.mensagem.getString("semJogadores").replace("&", "§"));
		}
	}

	public static void mensagemIniciar() {
		Bukkit.broadcastMessage(Main.mensagem.getString("partidaIniciada").replace("&", "§")
				.replace("{tempo}", String.valueOf(Array.tempoInvencibilidade)));
	}

	/** Announces the time left at whole minutes and in the last ten seconds. */
	static void anunciar(String chave, int tempo) {
		if (tempo % 60 == 0 || tempo <= 10) {
			Bukkit.broadcastMessage(Main.mensagem.getString(chave).replace("&", "§").replace("{tempo}", String.valueOf(tempo)));
		}
	}
}
