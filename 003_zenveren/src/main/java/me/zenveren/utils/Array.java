package me.zenveren.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * The match's shared state: kits, kills, the timers' task ids and their times in seconds.
 */
public class Array {

	/** The kit id of each player. */
	public static HashMap<Player, String> kits = new HashMap<Player, String>();

	/** The kit's display name of each player. */
	public static HashMap<Player, String> gravar = new HashMap<Player, String>();

	public static HashMap<Player, Integer> kills = new HashMap<Player, Integer>();

	public static boolean ganhou;

	public static boolean feastSpawnado;

	public static int tarefaIniciando, tarefaInvencibilidade, tarefaJogo;

	/** Seconds before the match, of invincibility left, of match so far, and before the feast chests fill. */
	public static int tempoIniciando, tempoInvencibilidade, tempoJogo, tempoSpawnarFeast;
}
