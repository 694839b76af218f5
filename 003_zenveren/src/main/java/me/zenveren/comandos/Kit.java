/*
 * Handles a player's kit choice before a match starts. The sender must be a player, the shared
 * estado must equal Estado.INICIANDO, and exactly one argument must name one of the 53 kits tested
 * below. A recognised kit is granted only when the player holds the permission node
 * netinhg.kit.<kit> or has a name equal to the config's "winner" entry; otherwise a "semPermissao"
 * reply is sent and nothing is stored. A granted choice is written to two shared stores in Array:
 * kits gets the lowercase id and gravar gets the capitalised form. Every player-facing text comes
 * from the mensagem configuration, with & codes turned into § formatting codes.
 */
package me.zenveren.comandos;

import static me.zenveren.Main.estado;
import static me.zenveren.Main.mensagem;
import static me.zenveren.Main.plugin;

import me.zenveren.utils.Array;
import me.zenveren.utils.Estado;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Has no fields, so every call depends only on the shared estado, mensagem and plugin values from
 * Main and writes only to Array.kits and Array.gravar. That lets one instance serve every sender.
 */
public final class Kit
implements CommandExecutor {
    /**
     * The return value follows Bukkit's contract: true means the command was handled, and false
     * makes Bukkit also send the command's registered usage text. The non-player and
     * already-started exits, a refused kit and a granted kit return true. No arguments, more than
     * one argument and an unknown kit name return false.
     */
    public final boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and command-block senders are not players and have no player to attach a kit to,
        // so they are dropped without any message. Returning true keeps Bukkit from adding the
        // usage text.
        if (!(sender instanceof Player)) {
            return true;
        }
        // The instanceof test above means this cast always succeeds. jogador is the key for both
        // Array stores and the target of every reply below.
        Player jogador = (Player)sender;
        // Kits can be picked only while the shared state is exactly INICIANDO. Any other Estado
        // value gets the "jaIniciou" reply, and this call then writes nothing to either store.
        if (estado != Estado.INICIANDO) {
            // Every reply in this file passes through the same replace. Config text written as
            // "&aText" becomes "§aText", the section-sign prefix that Minecraft clients render as
            // colour or style.
            jogador.sendMessage(mensagem.getString("jaIniciou").replace("&", "§"));
            // Returning here skips the argument checks, so even an empty or oversized argument
            // list gets only this reply and no usage text once the match has left INICIANDO.
            return true;
        }
        // Zero arguments sends the "argsErradoKit" hint and skips the whole kit chain, because the
        // else-if below requires exactly one argument. Control then reaches the final return,
        // which yields false.
        if(args.length == 0) {
        	// Only the zero-argument case sends this hint. Two or more arguments, such as "urgal
        	// extra", skip both branches and get no reply of their own from this code.
        	jogador.sendMessage(mensagem.getString("argsErradoKit").replace("&", "§"));
        }else 
        if (args.length == 1) {
        	// Names are compared with equalsIgnoreCase, so "URGAL", "Urgal" and "urgal" all select
        	// the same kit. A single argument matching none of the names below gets only the usage
        	// text.
        	if (args[0].equalsIgnoreCase("urgal")) {
        		// Access is granted when either the permission node is held or the player's name
        		// exactly matches the config string "winner". Because && short-circuits, the
        		// config is read only for players who lack the node. String.equals is
        		// case-sensitive, so "Steve" in the config does not match a player named "steve".
        		// If getString yields null, equals(null) is false and the node becomes the only
        		// way in.
        		if (!jogador.hasPermission("netinhg.kit.urgal") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			// A refusal writes nothing to Array.kits or Array.gravar, so this call changes
        			// no stored choice for the player. Control still reaches the final return with
        			// one argument, which yields true, so no usage text follows.
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			// Array.kits gets the lowercase identifier, which is the same spelling as the
        			// permission suffix and the name compared above.
        			Array.kits.put(jogador, "urgal");
        			// Array.gravar gets the capitalised form of the same name. Both stores are
        			// written back to back here, so after a granted choice they hold the same kit
        			// for this player in two spellings.
        			Array.gravar.put(jogador, "Urgal");
        			// The {kit} placeholder is filled from the player's own argument lowercased,
        			// not from the stored value, so "URGAL" and "Urgal" both print "urgal". The &
        			// replacement runs first, and a matched name contains no &, so this order
        			// leaves the kit name unchanged.
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	} else if (args[0].equalsIgnoreCase("creeper")) {
        		// Every later branch repeats the urgal pattern with its own node and names. A new
        		// kit added as a copy of one branch must keep the compared name, the node suffix
        		// and the kits value identical, with gravar holding the capitalised form.
        		if (!jogador.hasPermission("netinhg.kit.creeper") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "creeper");
        			Array.gravar.put(jogador, "Creeper");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	} else if (args[0].equalsIgnoreCase("launcher")) {
        		// Worked case: a player holding netinhg.kit.launcher who sends "Launcher" passes
        		// the first operand as false, skips the refusal, and ends with kits = launcher,
        		// gravar = Launcher and a pegouKit text whose {kit} reads launcher.
        		if (!jogador.hasPermission("netinhg.kit.launcher") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "launcher");
        			Array.gravar.put(jogador, "Launcher");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	} else if (args[0].equalsIgnoreCase("hulk")) {
        		// The node is a fixed lowercase literal in each branch, so the case the player
        		// typed has no effect on which permission is asked. "HULK" still asks for
        		// netinhg.kit.hulk, and the capitalised gravar form plays no part in the check.
        		if (!jogador.hasPermission("netinhg.kit.hulk") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "hulk");
        			Array.gravar.put(jogador, "Hulk");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	} else if (args[0].equalsIgnoreCase("durability")) {
        		if (!jogador.hasPermission("netinhg.kit.durability") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "durability");
        			Array.gravar.put(jogador, "Durability");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	} else if (args[0].equalsIgnoreCase("ninja")) {
        		if (!jogador.hasPermission("netinhg.kit.ninja") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "ninja");
        			Array.gravar.put(jogador, "Ninja");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	} else if (args[0].equalsIgnoreCase("tower")) {
        		// Matching is whole-string, so "tower" selects only this branch and never the
        		// later buildtower one. "buildtower" passes this test untouched and is matched
        		// further down.
        		if (!jogador.hasPermission("netinhg.kit.tower") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "tower");
        			Array.gravar.put(jogador, "Tower");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("thief")) {
        		// Worked case for the winner route: with winner set to "Player1", a player named
        		// Player1 who lacks netinhg.kit.thief gets a false second operand, so the whole
        		// condition is false and the kit is granted. A player named "player1" would be
        		// refused.
        		if (!jogador.hasPermission("netinhg.kit.thief") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "thief");
        			Array.gravar.put(jogador, "Thief");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("endermage")) {
        		// endermage and the later enderman share a prefix. Because each test compares the
        		// full string, neither name can reach the other's branch.
        		if (!jogador.hasPermission("netinhg.kit.endermage") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "endermage");
        			Array.gravar.put(jogador, "Endermage");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("monk")) {
        		if (!jogador.hasPermission("netinhg.kit.monk") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "monk");
        			Array.gravar.put(jogador, "Monk");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("scout")) {
        		if (!jogador.hasPermission("netinhg.kit.scout") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "scout");
        			Array.gravar.put(jogador, "Scout");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("vampire")) {
        		// The winner value is read from plugin.getConfig() again on every attempt. A
        		// change to that entry in the loaded configuration therefore applies to the next
        		// call without re-registering this executor.
        		if (!jogador.hasPermission("netinhg.kit.vampire") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "vampire");
        			Array.gravar.put(jogador, "Vampire");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("buildtower")) {
        		// The node and both stores treat buildtower as one word. gravar gets "Buildtower",
        		// with only the first letter raised.
        		if (!jogador.hasPermission("netinhg.kit.buildtower") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "buildtower");
        			Array.gravar.put(jogador, "Buildtower");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("exploder")) {
        		if (!jogador.hasPermission("netinhg.kit.exploder") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "exploder");
        			Array.gravar.put(jogador, "Exploder");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("pyro")) {
        		if (!jogador.hasPermission("netinhg.kit.pyro") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "pyro");
        			Array.gravar.put(jogador, "Pyro");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("redstoner")) {
        		if (!jogador.hasPermission("netinhg.kit.redstoner") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "redstoner");
        			Array.gravar.put(jogador, "Redstoner");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("noob")) {
        		if (!jogador.hasPermission("netinhg.kit.noob") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "noob");
        			Array.gravar.put(jogador, "Noob");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("lavaman")) {
        		if (!jogador.hasPermission("netinhg.kit.lavaman") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "lavaman");
        			Array.gravar.put(jogador, "Lavaman");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("achilles")) {
        		// Refusal trace: a player without netinhg.kit.achilles whose name differs from
        		// winner sends "achilles". The negated permission is true and the negated equals
        		// is true, so the branch sends semPermissao and the method reaches the final
        		// return with one argument, yielding true.
        		if (!jogador.hasPermission("netinhg.kit.achilles") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "achilles");
        			Array.gravar.put(jogador, "Achilles");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("worm")) {
        		if (!jogador.hasPermission("netinhg.kit.worm") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "worm");
        			Array.gravar.put(jogador, "Worm");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("monster")) {
        		if (!jogador.hasPermission("netinhg.kit.monster") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "monster");
        			Array.gravar.put(jogador, "Monster");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("hungerly")) {
        		if (!jogador.hasPermission("netinhg.kit.hungerly") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "hungerly");
        			Array.gravar.put(jogador, "Hungerly");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("enderman")) {
        		// enderman is matched only here. A typo such as "endermen" misses both this test
        		// and the endermage one and ends at the unknown-kit return.
        		if (!jogador.hasPermission("netinhg.kit.enderman") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "enderman");
        			Array.gravar.put(jogador, "Enderman");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("crafter")) {
        		if (!jogador.hasPermission("netinhg.kit.crafter") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "crafter");
        			Array.gravar.put(jogador, "Crafter");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("surprise")) {
        		if (!jogador.hasPermission("netinhg.kit.surprise") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "surprise");
        			Array.gravar.put(jogador, "Surprise");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("boxer")) {
        		if (!jogador.hasPermission("netinhg.kit.boxer") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "boxer");
        			Array.gravar.put(jogador, "Boxer");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("lumberjack")) {
        		if (!jogador.hasPermission("netinhg.kit.lumberjack") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "lumberjack");
        			Array.gravar.put(jogador, "Lumberjack");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("miner")) {
        		if (!jogador.hasPermission("netinhg.kit.miner") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "miner");
        			Array.gravar.put(jogador, "Miner");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("ironman")) {
        		if (!jogador.hasPermission("netinhg.kit.ironman") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "ironman");
        			Array.gravar.put(jogador, "Ironman");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("critical")) {
        		if (!jogador.hasPermission("netinhg.kit.critical") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "critical");
        			Array.gravar.put(jogador, "Critical");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("phantom")) {
        		if (!jogador.hasPermission("netinhg.kit.phantom") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "phantom");
        			Array.gravar.put(jogador, "Phantom");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("archer")) {
        		// No two names in this chain are equal ignoring case, so the position of a branch
        		// changes only how many comparisons run before it, not which kit a given argument
        		// selects.
        		if (!jogador.hasPermission("netinhg.kit.archer") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "archer");
        			Array.gravar.put(jogador, "Archer");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("souper")) {
        		if (!jogador.hasPermission("netinhg.kit.souper") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "souper");
        			Array.gravar.put(jogador, "Souper");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("stoneman")) {
        		if (!jogador.hasPermission("netinhg.kit.stoneman") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "stoneman");
        			Array.gravar.put(jogador, "Stoneman");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("fireman")) {
        		if (!jogador.hasPermission("netinhg.kit.fireman") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "fireman");
        			Array.gravar.put(jogador, "Fireman");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("regeneration")) {
        		// No prefix or abbreviation matching exists. "regen" misses this test and every
        		// other one and falls through to the unknown-kit return.
        		if (!jogador.hasPermission("netinhg.kit.regeneration") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "regeneration");
        			Array.gravar.put(jogador, "Regeneration");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("wither")) {
        		if (!jogador.hasPermission("netinhg.kit.wither") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "wither");
        			Array.gravar.put(jogador, "Wither");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("poseidon")) {
        		if (!jogador.hasPermission("netinhg.kit.poseidon") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "poseidon");
        			Array.gravar.put(jogador, "Poseidon");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("viking")) {
        		if (!jogador.hasPermission("netinhg.kit.viking") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "viking");
        			Array.gravar.put(jogador, "Viking");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("tank")) {
        		// Repeated calls with a granted kit each write both stores again for the same
        		// player key, so the call made most recently is the last to run put.
        		if (!jogador.hasPermission("netinhg.kit.tank") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "tank");
        			Array.gravar.put(jogador, "Tank");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("switcher")) {
        		if (!jogador.hasPermission("netinhg.kit.switcher") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "switcher");
        			Array.gravar.put(jogador, "Switcher");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("stomper")) {
        		if (!jogador.hasPermission("netinhg.kit.stomper") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "stomper");
        			Array.gravar.put(jogador, "Stomper");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("specialist")) {
        		if (!jogador.hasPermission("netinhg.kit.specialist") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "specialist");
        			Array.gravar.put(jogador, "Specialist");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("frosty")) {
        		if (!jogador.hasPermission("netinhg.kit.frosty") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "frosty");
        			Array.gravar.put(jogador, "Frosty");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("camel")) {
        		if (!jogador.hasPermission("netinhg.kit.camel") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "camel");
        			Array.gravar.put(jogador, "Camel");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("berserker")) {
        		if (!jogador.hasPermission("netinhg.kit.berserker") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "berserker");
        			Array.gravar.put(jogador, "Berserker");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("anchor")) {
        		if (!jogador.hasPermission("netinhg.kit.anchor") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "anchor");
        			Array.gravar.put(jogador, "Anchor");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("snail")) {
        		if (!jogador.hasPermission("netinhg.kit.snail") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "snail");
        			Array.gravar.put(jogador, "Snail");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("viper")) {
        		if (!jogador.hasPermission("netinhg.kit.viper") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "viper");
        			Array.gravar.put(jogador, "Viper");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("kangaroo")) {
        		// The permission check runs on every attempt, not once per player. A player who
        		// gains or loses netinhg.kit.kangaroo between calls gets the answer that matches
        		// the permission held at that moment.
        		if (!jogador.hasPermission("netinhg.kit.kangaroo") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "kangaroo");
        			Array.gravar.put(jogador, "Kangaroo");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("thor")) {
        		if (!jogador.hasPermission("netinhg.kit.thor") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "thor");
        			Array.gravar.put(jogador, "Thor");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("turtle")) {
        		if (!jogador.hasPermission("netinhg.kit.turtle") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "turtle");
        			Array.gravar.put(jogador, "Turtle");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else if (args[0].equalsIgnoreCase("fisherman")) {
        		// This is the last recognised name, so a single argument that fails this test
        		// matches no kit.
        		if (!jogador.hasPermission("netinhg.kit.fisherman") && !jogador.getName().equals(plugin.getConfig().getString("winner"))) {
        			jogador.sendMessage(mensagem.getString("semPermissao").replace("&", "§"));
        		} else {
        			Array.kits.put(jogador, "fisherman");
        			Array.gravar.put(jogador, "Fisherman");
        			jogador.sendMessage(mensagem.getString("pegouKit").replace("&", "§").replace("{kit}", args[0].toLowerCase()));
        		}
        	}else {
        		// This is the only place a recognised single-argument path is not taken. Every
        		// matched name, whether granted or refused, instead reaches the final return with
        		// one argument and yields true.
        		return false;
        	}
        }
        // A granted or refused kit is handled. No arguments or more than one get the usage text too.
        return args.length == 1;
    }
}
