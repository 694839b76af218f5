/*
 * Handles a player command that either lists the chat tags the sender may use or applies one of
 * them. With no arguments, the first rank permission the player holds, tested from netinhg.dono
 * down to netinhg.vip, picks a message template from Main.mensagem and fills its {tags}
 * placeholder with that rank's tag and every lower one. With one argument, the same permission
 * order decides which tag names are accepted. A match rewrites the player's display name and
 * player list name, then confirms with the escolheuTag template. Before sending, each template has
 * its ampersand codes turned into section-sign formatting codes, and the class keeps no state of
 * its own, so the chosen tag is carried only by the names set on the Player.
 */
package me.zenveren.comandos;

import me.zenveren.Main;
import me.zenveren.manager.Manager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no fields, so one instance can serve every call once it is set as a command's executor,
 * and each call works only from its sender and arguments.
 */
public final class Tag implements CommandExecutor {

	/**
	 * Only players are served, and any other sender gets no reply. A player call with two or more
	 * arguments returns false, so Bukkit also sends the usage text set for this command.
	 */
	@Override
	public final boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Non-player senders, such as the console, go straight to the else branch at the bottom.
		if(sender instanceof Player) {
			
			Player jogador = (Player) sender;
			
			// With no arguments the reply is a listing. The else-if chain tests ranks from highest
			// to lowest, so a player holding several rank permissions gets only the first one
			// matched, and a player holding none of the seven gets no message at all.
			if(args.length == 0) {

				if(jogador.hasPermission("netinhg.dono")) {
				
					// Each rank's list holds its own tag followed by every lower rank's tag: dono
					// shows all seven, and vip below shows one. This matches the names that same
					// rank may pass as an argument in the one-argument branch.
					String tags = "§f[§4§lDono§f, §c§lAdmin§f, §5§lMod§f, §d§lTrial§f, §b§lYT§f, §6§lPRO§f, §a§lVIP§f]";
					// The template key follows the rank, here tags.dono. The & conversion runs
					// before {tags} is inserted, so only the template text is converted and the
					// list keeps its own section-sign codes unchanged.
					jogador.sendMessage(Main.mensagem.getString("tags.dono").replace("&", "§").replace("{tags}", tags));
				} else if(jogador.hasPermission("netinhg.admin")) {
					
					String tags = "§f[§c§lAdmin§f, §5§lMod§f, §d§lTrial§f, §b§lYT§f, §6§lPRO§f, §a§lVIP§f]";
					jogador.sendMessage(Main.mensagem.getString("tags.admin").replace("&", "§").replace("{tags}", tags));
				} else if(jogador.hasPermission("netinhg.mod")) {
					
					String tags = "§f[§5§lMod§f, §d§lTrial§f, §b§lYT§f, §6§lPRO§f, §a§lVIP§f]";
					jogador.sendMessage(Main.mensagem.getString("tags.mod").replace("&", "§").replace("{tags}", tags));
				} else if(jogador.hasPermission("netinhg.trial")) {
					
					String tags = "§f[§d§lTrial§f, §b§lYT§f, §6§lPRO§f, §a§lVIP§f]";
					jogador.sendMessage(Main.mensagem.getString("tags.trial").replace("&", "§").replace("{tags}", tags));
				} else if(jogador.hasPermission("netinhg.yt")) {
					
					String tags = "§f[§b§lYT§f, §6§lPRO§f, §a§lVIP§f]";
					jogador.sendMessage(Main.mensagem.getString("tags.yt").replace("&", "§").replace("{tags}", tags));
				} else if(jogador.hasPermission("netinhg.pro")) {
					
					String tags = "§f[§6§lPRO§f, §a§lVIP§f]";
					jogador.sendMessage(Main.mensagem.getString("tags.pro").replace("&", "§").replace("{tags}", tags));
				} else if(jogador.hasPermission("netinhg.vip")) {
					
					String tags = "§f[§a§lVIP§f]";
					jogador.sendMessage(Main.mensagem.getString("tags.vip").replace("&", "§").replace("{tags}", tags));
				}
			} else if(args.length == 1) {
				
				// With one argument, the same top-down permission chain picks exactly one branch,
				// and that branch accepts its own rank name plus every lower one. A name above the
				// player's rank, or an unknown name, matches nothing in the branch, so no name
				// changes and no message is sent. For example, an admin holder typing dono lands
				// in the admin branch and gets silence.
				if(jogador.hasPermission("netinhg.dono")) {

					// equalsIgnoreCase lets any capitalisation through, so DONO, Dono and dono all
					// select this tag.
					if(args[0].equalsIgnoreCase("dono")) {

						// The display name becomes a bold tag word, a space and the account name,
						// each with its formatting codes in front. For a player named Steve this
						// yields §4§lDONO §4§oSteve.
						jogador.setDisplayName(new StringBuilder("§4§lDONO §4§o").append(jogador.getName()).toString());
						// The list name keeps only the formatting prefix, with no tag word, and
						// uses Manager.substringNome of the name rather than the name itself.
						jogador.setPlayerListName(new StringBuilder("§4§o").append(Manager.substringNome(jogador.getName())).toString());
						// {tag} receives args[0] exactly as typed, so /tag DONO confirms with
						// DONO, not the lowercase name it was matched against.
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("admin")) {

						jogador.setDisplayName(new StringBuilder("§c§lADMIN §c§o").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§c§o").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("mod")) {
						
						jogador.setDisplayName(new StringBuilder("§5§lMOD §5").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§5").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("trial")) {
						
						jogador.setDisplayName(new StringBuilder("§d§lTRIAL §d").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§d").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("yt")) {
						
						jogador.setDisplayName(new StringBuilder("§b§lYT §b").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§b").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("pro")) {
						
						// Every tag follows the same pattern: for Steve, pro gives the display
						// name §6§lPRO §6Steve and a list name of §6 followed by substringNome of
						// Steve.
						jogador.setDisplayName(new StringBuilder("§6§lPRO §6").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§6").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("vip")) {
						
						jogador.setDisplayName(new StringBuilder("§a§lVIP §a").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§a").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					}
				} else if(jogador.hasPermission("netinhg.admin")) {

					// Reached by admin holders without netinhg.dono, so the dono name is not
					// offered here. The strings in this and the later rank branches copy the dono
					// branch exactly, so changing how a tag looks means editing every rank branch
					// that offers it.
					if(args[0].equalsIgnoreCase("admin")) {

						jogador.setDisplayName(new StringBuilder("§c§lADMIN §c§o").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§c§o").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("mod")) {
						
						jogador.setDisplayName(new StringBuilder("§5§lMOD §5").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§5").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("trial")) {
						
						jogador.setDisplayName(new StringBuilder("§d§lTRIAL §d").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§d").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("yt")) {
						
						jogador.setDisplayName(new StringBuilder("§b§lYT §b").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§b").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("pro")) {
						
						jogador.setDisplayName(new StringBuilder("§6§lPRO §6").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§6").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("vip")) {
						
						jogador.setDisplayName(new StringBuilder("§a§lVIP §a").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§a").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					}
				} else if(jogador.hasPermission("netinhg.mod")) {

					// Mod branch: accepts mod, trial, yt, pro and vip, while admin and dono fall
					// through with no reply.
					if(args[0].equalsIgnoreCase("mod")) {

						jogador.setDisplayName(new StringBuilder("§5§lMOD §5").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§5").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("trial")) {
						
						jogador.setDisplayName(new StringBuilder("§d§lTRIAL §d").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§d").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("yt")) {
						
						jogador.setDisplayName(new StringBuilder("§b§lYT §b").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§b").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("pro")) {
						
						jogador.setDisplayName(new StringBuilder("§6§lPRO §6").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§6").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("vip")) {
						
						jogador.setDisplayName(new StringBuilder("§a§lVIP §a").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§a").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					}
				} else if(jogador.hasPermission("netinhg.trial")) {

					// Trial branch: accepts trial, yt, pro and vip only.
					if(args[0].equalsIgnoreCase("trial")) {

						jogador.setDisplayName(new StringBuilder("§d§lTRIAL §d").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§d").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("yt")) {
						
						jogador.setDisplayName(new StringBuilder("§b§lYT §b").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§b").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("pro")) {
						
						jogador.setDisplayName(new StringBuilder("§6§lPRO §6").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§6").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("vip")) {
						
						jogador.setDisplayName(new StringBuilder("§a§lVIP §a").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§a").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					}
				} else if(jogador.hasPermission("netinhg.yt")) {

					// YT branch: accepts yt, pro and vip, so a holder here can still pick the two
					// lower tags.
					if(args[0].equalsIgnoreCase("yt")) {

						jogador.setDisplayName(new StringBuilder("§b§lYT §b").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§b").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("pro")) {
						
						jogador.setDisplayName(new StringBuilder("§6§lPRO §6").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§6").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("vip")) {
						
						jogador.setDisplayName(new StringBuilder("§a§lVIP §a").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§a").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					}
				} else if(jogador.hasPermission("netinhg.pro")) {

					// PRO branch: accepts pro and vip only.
					if(args[0].equalsIgnoreCase("pro")) {

						jogador.setDisplayName(new StringBuilder("§6§lPRO §6").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§6").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					} else if(args[0].equalsIgnoreCase("vip")) {
						
						jogador.setDisplayName(new StringBuilder("§a§lVIP §a").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§a").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					}
				} else if(jogador.hasPermission("netinhg.vip")) {

					// Lowest rank, where only vip is accepted. A player with none of the seven
					// permissions skips every branch, changes nothing and still reaches the final
					// return.
					if(args[0].equalsIgnoreCase("vip")) {

						jogador.setDisplayName(new StringBuilder("§a§lVIP §a").append(jogador.getName()).toString());
						jogador.setPlayerListName(new StringBuilder("§a").append(Manager.substringNome(jogador.getName())).toString());
						jogador.sendMessage(Main.mensagem.getString("escolheuTag").replace("&", "§").replace("{tag}", args[0]));
					}
				}
			}
		} else {
			// Returning true tells Bukkit the command was handled, so no usage text is added for
			// the non-player sender.
			return true;
		}
		// Reached on every player path. A listing or a tag change is handled.
		return args.length < 2;
	}
}
