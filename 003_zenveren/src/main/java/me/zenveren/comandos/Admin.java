/*
 * Non-players are ignored and players without netinhg.cmd.admin get the no-permission message;
 * otherwise membership in the public static admin list, which other classes can read, decides
 * which way the toggle goes. Messages come from Main.mensagem with & turned into §.
 */
package me.zenveren.comandos;

import java.util.ArrayList;

import me.zenveren.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles admin mode: hidden from every other player and in creative, or shown again and in
 * survival.
 */
public final class Admin implements CommandExecutor {

	public static ArrayList<Player> admin = new ArrayList<Player>();

	@Override
	public final boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			// Returning true here as well keeps Bukkit from printing the command's usage.
			return true;
		}

		Player jogador = (Player) sender;

		if (!jogador.hasPermission("netinhg.cmd.admin")) {
			jogador.sendMessage(Main.mensagem.getString("semPermissao").replace("&", "§"));
			return true;
		}

		if (!admin.contains(jogador)) {
			admin.add(jogador);
			for (Player todos : Bukkit.getOnlinePlayers()) {
				// The sender is skipped, so they are not hidden from themselves.
				if (todos != jogador) todos.hidePlayer(jogador);
			}
			jogador.setGameMode(GameMode.CREATIVE);
			jogador.sendMessage(Main.mensagem.getString("admin.entrou").replace("&", "§"));
		} else {
			admin.remove(jogador);
			for (Player todos : Bukkit.getOnlinePlayers()) {
				// Shown to every online player, the sender included.
				todos.showPlayer(jogador);
			}
			jogador.setGameMode(GameMode.SURVIVAL);
			jogador.sendMessage(Main.mensagem.getString("admin.saiu").replace("&", "§"));
		}
		return true;
	}
}
