/*
 * Handles the general match commands in one executor. Each command name is tested in turn against
 * its own if-block, and most blocks are guarded by a netinhg permission and by the Main.estado
 * phase. Replies come from the Main.mensagem config, with & turned into the § colour code. The
 * staff, cheat-alert and chat toggles are static fields, so every Outros instance registered in
 * Main shares them. The feast and start commands hand off to Feast, Partida and Iniciando.
 */
package me.zenveren.comandos;

import java.util.ArrayList;
import java.util.Random;

import me.zenveren.Main;
import me.zenveren.manager.Manager;
import me.zenveren.manager.Partida;
import me.zenveren.timer.Iniciando;
import me.zenveren.utils.Array;
import me.zenveren.utils.Estado;
import me.zenveren.utils.Feast;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Outros implements CommandExecutor {

	/**
	 * Players currently in staff mode; /staff adds or removes the sender, so a second call undoes
	 * the first.
	 */
	public static ArrayList<Player> staff = new ArrayList<Player>();

	/**
	 * Holds player names rather than Player objects; /cheat adds the name when it is absent and
	 * removes it when present.
	 */
	public static ArrayList<String> cheat = new ArrayList<String>();

	/**
	 * Flipped by /chat and starts false.
	 */
	public static boolean chat = false;

	@Override
	public final boolean onCommand(final CommandSender sender, final Command cmd, final String label,
			final String[] args) {
		// Console and other non-player senders are ignored, and returning true keeps Bukkit from
		// printing usage text.
		if (!(sender instanceof Player)) {
			return true;
		}

		final Player jogador = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("youtuber")) {
			for (final String linha : Main.mensagem.getStringList("youtuber")) {
				jogador.sendMessage(linha.replace("&", "§"));
			}
		}

		if (cmd.getName().equalsIgnoreCase("spawn")) {
			// With teleportarSchematic enabled, /spawn does nothing at all, not even a reply.
			if (Main.setups.getBoolean("teleportarSchematic")) {
				return true;
			}

			if (Main.estado == Estado.INICIANDO) {

				// Uses the highest block in the column at x 0, z 0 of the player's current world,
				// so the player lands on the surface.
				final Location spawn = new Location(jogador.getWorld(), 0,
						jogador.getWorld().getHighestBlockYAt(0, 0), 0);
				jogador.teleport(spawn);
			} else {
				jogador.sendMessage(Main.mensagem.getString("partidaJaIniciada").replace("&", "§"));
			}
		}

		if (cmd.getName().equalsIgnoreCase("tpall")) {
			if (jogador.hasPermission("netinhg.cmd.tpall")) {
				for (final Player todos : Bukkit.getOnlinePlayers()) {
					// The sender is in the online list too and is teleported onto itself.
					todos.teleport(jogador);
				}
				Bukkit.broadcastMessage(Main.mensagem.getString("jogadoresTeleportados").replace("&", "§"));
			} else {
				jogador.sendMessage(Main.mensagem.getString("semPermissao").replace("&", "§"));
			}
		}

		if (cmd.getName().equalsIgnoreCase("staff")) {
			if (jogador.hasPermission("netinhg.cmd.staff")) {
				if (!staff.contains(jogador)) {
					staff.add(jogador);
					jogador.sendMessage(Main.mensagem.getString("entrouStaff").replace("&", "§"));
				} else {
					staff.remove(jogador);
					jogador.sendMessage(Main.mensagem.getString("saiuStaff").replace("&", "§"));
				}
			} else {
				jogador.sendMessage(Main.mensagem.getString("semPermissao").replace("&", "§"));
			}
		}

		if (cmd.getName().equalsIgnoreCase("feast")) {
			if (jogador.hasPermission("netinhg.cmd.feast")) {
				// The first permitted use during JOGO marks the feast as spawned and builds it;
				// later uses only act on tempoSpawnarFeast.
				if (!Array.feastSpawnado) {
					if (Main.estado == Estado.JOGO) {
						Array.feastSpawnado = true;
						// Each coordinate comes from its own nextInt(70), so x and z both fall
						// between 0 and 69, for example 12 and 57, on the highest block there.
						Feast.prepararFeast(Bukkit.getWorld("world")
								.getHighestBlockAt(new Random().nextInt(70), new Random().nextInt(70)).getLocation());
						jogador.sendMessage(Main.mensagem.getString("comecouFeast").replace("&", "§"));
					} else {
						jogador.sendMessage(Main.mensagem.getString("naoJogo").replace("&", "§"));
					}
				} else {
					// A value above 1, say 120, is set to 1 and reported as forced; at 1 or below,
					// the jaSpawnado message is sent instead.
					if (Array.tempoSpawnarFeast > 1) {
						Array.tempoSpawnarFeast = 1;
						jogador.sendMessage(Main.mensagem.getString("forcouSpawnFeast").replace("&", "§"));
					} else {
						jogador.sendMessage(Main.mensagem.getString("jaSpawnado").replace("&", "§"));
					}
				}
			} else {
				// Without the feast permission, the command only points a held compass at the feast,
				// or, before it appears, at 0,0, two blocks above the highest block there.
				if (jogador.getItemInHand().getType() == Material.COMPASS) {
					jogador.setCompassTarget(!Manager.feast.isEmpty() ? Manager.feast.get(0).getLocation() : new Location(jogador.getWorld(), 0,
							jogador.getWorld().getHighestBlockYAt(0, 0) + 2, 0));
					jogador.sendMessage(Main.mensagem.getString("apontandoFeast").replace("&", "§"));
				} else {
					jogador.sendMessage(Main.mensagem.getString("bussolaMao").replace("&", "§"));
				}
			}
		}

		if (cmd.getName().equalsIgnoreCase("iniciar")) {
			if (jogador.hasPermission("netinhg.cmd.iniciar")) {
				if (Main.estado == Estado.INICIANDO) {
					// In this API getOnlinePlayers returns an array, so a single online player is
					// enough, and the sender counts.
					if (Bukkit.getOnlinePlayers().length > 0) {
						jogador.sendMessage(Main.mensagem.getString("iniciarPartida").replace("&", "§"));
						Partida.iniciarInvencibilidade();
						Iniciando.mensagemIniciar();
					} else {
						jogador.sendMessage(Main.mensagem.getString("iniciarMinimoPlayers").replace("&", "§"));
					}
				} else {
					jogador.sendMessage(Main.mensagem.getString("jaIniciada").replace("&", "§"));
				}
			} else {
				jogador.sendMessage(Main.mensagem.getString("semPermissao").replace("&", "§"));
			}
		}

		if (cmd.getName().equalsIgnoreCase("info")) {
			for (final String linha : Main.mensagem.getStringList("info")) {
				// Fills {kills}, {estado} and {jogadores} line by line; a player with no entry in
				// Array.kills shows the text null, because String.valueOf of a null reference
				// yields it.
				jogador.sendMessage(
						linha.replace("{kills}", String.valueOf(Array.kills.get(jogador))).replace("{estado}",
								String.valueOf(Main.estado)).replace("{jogadores}", Bukkit.getOnlinePlayers().length + "").replace("&", "§"));
			}
		}

		if (cmd.getName().equalsIgnoreCase("cheat")) {
			if (jogador.hasPermission("netinhg.cheat")) {
				if (!cheat.contains(jogador.getName())) {
					jogador.sendMessage(Main.mensagem.getString("receberMsgCheat").replace("&", "§"));
					cheat.add(jogador.getName());
				} else {
					jogador.sendMessage(Main.mensagem.getString("naoReceberMsgCheat").replace("&", "§"));
					cheat.remove(jogador.getName());
				}
			} else {
				jogador.sendMessage(Main.mensagem.getString("semPermissao").replace("&", "§"));
			}
		}

		if (cmd.getName().equalsIgnoreCase("chat")) {
			if (jogador.hasPermission("netinhg.cmd.chat")) {
				if (!chat) {
					jogador.sendMessage(Main.mensagem.getString("ativouChat").replace("&", "§"));
					chat = true;
				} else {
					jogador.sendMessage(Main.mensagem.getString("desativouChat").replace("&", "§"));
					chat = false;
				}
			} else {
				jogador.sendMessage(Main.mensagem.getString("semPermissao").replace("&", "§"));
			}
		}

		// Survival becomes creative, and creative or adventure becomes survival; any other mode,
		// or a missing permission, gets no change and no reply.
		if (cmd.getName().equalsIgnoreCase("gm")) {
			if (jogador.hasPermission("netinhg.cmd.gm")) {
				if (jogador.getGameMode() == GameMode.SURVIVAL) {
					jogador.setGameMode(GameMode.CREATIVE);
					jogador.sendMessage(
							Main.mensagem.getString("gamemode.criativo").replace("&", "§"));
					return true;
				}
				if (jogador.getGameMode() == GameMode.CREATIVE) {
					jogador.setGameMode(GameMode.SURVIVAL);
					jogador.sendMessage(
							Main.mensagem.getString("gamemode.survival").replace("&", "§"));
					return true;
				}
				if (jogador.getGameMode() == GameMode.ADVENTURE) {
					jogador.setGameMode(GameMode.SURVIVAL);
					jogador.sendMessage(
							Main.mensagem.getString("gamemode.survival").replace("&", "§"));
					return true;
				}
			}
		}

		if (cmd.getName().equalsIgnoreCase("fly")) {
			if (jogador.hasPermission("netinhg.cmd.fly")) {
				// Flight can be toggled only before the match starts; without the permission
				// nothing is sent.
				if (Main.estado == Estado.INICIANDO) {
					if (jogador.getAllowFlight()) {
						jogador.sendMessage(Main.mensagem.getString("fly.parou").replace("&", "§"));
						jogador.setAllowFlight(false);
					} else {
						jogador.sendMessage(Main.mensagem.getString("fly.voando").replace("&", "§"));
						jogador.setAllowFlight(true);
					}
				} else {
					jogador.sendMessage(Main.mensagem.getString("soPregame").replace("&", "§"));
				}
			}
		}
		return true;
	}
}
