package me.zenveren.manager;

import me.zenveren.utils.Array;

import org.bukkit.entity.Player;

public class Kits {

	/** Whether the kit id is the player's kit in Array.kits. */
	public static boolean temKit(Player jogador, String kit) {
		return kit.equals(Array.kits.get(jogador));
	}
}
