/*
 * Parses the single argument as whole seconds and stores it in the static Array counter that
 * matches Main.estado; any state other than INICIANDO and INVENCIBILIDADE sets tempoJogo.
 */
package me.zenveren.comandos;

import me.zenveren.Main;
import me.zenveren.utils.Array;
import me.zenveren.utils.Estado;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /tempo SECONDS sets the time of the running phase: before the match, of invincibility, or of the
 * match so far.
 */
public final class Tempo implements CommandExecutor {

	@Override
	public final boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}

		Player jogador = (Player) sender;

		if (!jogador.hasPermission("netinhg.cmd.tempo")) {
			jogador.sendMessage(Main.mensagem.getString("semPermissao").replace("&", "§"));
			return true;
		}

		int tempo;
		try {
			// A missing or extra argument becomes the empty string, so both fail parsing and give
			// the usage message, e.g. /tempo or /tempo 3 4.
			tempo = Integer.parseInt(args.length == 1 ? args[0] : "");
		} catch (NumberFormatException e) {
			jogador.sendMessage(Main.mensagem.getString("tempoUso").replace("&", "§"));
			return true;
		}

		if (Main.estado == Estado.INICIANDO) {
			Array.tempoIniciando = tempo;
		} else if (Main.estado == Estado.INVENCIBILIDADE) {
			Array.tempoInvencibilidade = tempo;
		} else {
			Array.tempoJogo = tempo;
		}
		// {tempo} becomes the parsed number, e.g. 90 for /tempo 90.
		jogador.sendMessage(Main.mensagem.getString("tempoAlterado").replace("&", "§").replace("{tempo}", String.valueOf(tempo)));
		return true;
	}
}
