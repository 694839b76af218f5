package me.zenveren.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.zenveren.Main;
import me.zenveren.utils.Array;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;

public class Manager {

	/** The blocks of the pasted coliseum and feast. */
	public static ArrayList<Block> coliseu = new ArrayList<Block>();

	public static ArrayList<Block> feast = new ArrayList<Block>();

	/** The kits that /kit offers, but surprise. */
	private static final String[] kitsSurprise = { "urgal", "creeper", "launcher", "hulk", "durability", "ninja", "tower",
			"thief", "endermage", "monk", "scout", "vampire", "buildtower", "exploder", "pyro", "redstoner", "noob",
			"lavaman", "achilles", "worm", "monster", "hungerly", "enderman", "crafter", "boxer", "lumberjack", "miner",
			"ironman", "critical", "phantom", "archer", "souper", "stoneman", "fireman", "regeneration", "wither",
			"poseidon", "viking", "tank", "switcher", "stomper", "specialist", "frosty", "camel", "berserker", "anchor",
			"snail", "viper", "kangaroo", "thor", "turtle", "fisherman" };

	private static int autoMensagem;

	/**
	 * Saves each resource that the data folder lacks, then loads the four configs into Main.
	 */
	public static void registrarConfig() {
		File pasta = Main.plugin.getDataFolder();
		for (String arquivo : new String[] { "mensagem.yml", "setups.yml", "feast.yml", "mfeast.yml", "bolo.png",
				"coliseu.schematic", "feast.schematic", "minifeast.schematic" }) {
			if (!new File(pasta, arquivo).exists()) {
				Main.plugin.saveResource(arquivo, false);
			}
		}
		Main.mensagem = YamlConfiguration.loadConfiguration(new File(pasta, "mensagem.yml"));
		Main.setups = YamlConfiguration.loadConfiguration(new File(pasta, "setups.yml"));
		Main.feast = YamlConfiguration.loadConfiguration(new File(pasta, "feast.yml"));
		Main.mfeast = YamlConfiguration.loadConfiguration(new File(pasta, "mfeast.yml"));
	}

	public static void inicializarVariaveis() {
		Array.tempoIniciando = Main.setups.getInt("tempoIniciando");
		Array.tempoInvencibilidade = Main.setups.getInt("tempoInvencibilidade");
		Array.tempoJogo = 0;
		Array.tempoSpawnarFeast = Main.feast.getInt("tempo");
	}

	@SuppressWarnings("deprecation")
	public static void receitasSopa() {
		Bukkit.addRecipe(new ShapelessRecipe(new ItemStack(Material.MUSHROOM_SOUP)).addIngredient(Material.BOWL)
				.addIngredient(Material.CACTUS));
		// Cocoa beans are ink sack data 3.
		Bukkit.addRecipe(new ShapelessRecipe(new ItemStack(Material.MUSHROOM_SOUP)).addIngredient(Material.BOWL)
				.addIngredient(Material.INK_SACK, 3));
	}

	/** Deletes the folder and all it holds. */
	public static void deletarPasta(File pasta) {
		File[] arquivos = pasta.listFiles();
		if (arquivos != null) {
			for (File arquivo : arquivos) {
				deletarPasta(arquivo);
			}
		}
		pasta.delete();
	}

	/** Every "tempoAutoMensagem" seconds, broadcasts the next line of "autoMensagem". */
	public static void iniciarAutoMensagem() {
		final List<String> linhas = Main.mensagem.getStringList("autoMensagem");
		long tempo = Main.setups.getInt("tempoAutoMensagem") * 20L;
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
			public void run() {
				if (!linhas.isEmpty()) {
					Bukkit.broadcastMessage(linhas.get(autoMensagem++ % linhas.size()).replace("&", "§"));
				}
			}
		}, tempo, tempo);
	}

	/** A bedrock wall "borda" blocks from 0,0 on all four sides, from the bottom to the top. */
	public static void gerarBorda() {
		World mundo = Bukkit.getWorlds().get(0);
		int borda = Main.setups.getInt("borda");
		for (int y = 0; y < mundo.getMaxHeight(); y++) {
			for (int i = -borda; i <= borda; i++) {
				mundo.getBlockAt(borda, y, i).setType(Material.BEDROCK);
				mundo.getBlockAt(-borda, y, i).setType(Material.BEDROCK);
				mundo.getBlockAt(i, y, borda).setType(Material.BEDROCK);
				mundo.getBlockAt(i, y, -borda).setType(Material.BEDROCK);
			}
		}
	}

	/** With "spawnarSchematic", pastes the coliseum at x 0, z 0 on the highest block. */
	public static void spawnarSchematic() {
		if (!Main.setups.getBoolean("spawnarSchematic")) {
			return;
		}
		World mundo = Bukkit.getWorlds().get(0);
		try {
			Partida.spawnarSchematic(mundo, new Location(mundo, 0, mundo.getHighestBlockYAt(0, 0), 0),
					Partida.carregarSchematic(new File(Main.plugin.getDataFolder(), "coliseu.schematic")));
		} catch (Exception e) {
			logger("/ Nao foi possivel ler o coliseu.schematic: " + e.getMessage());
		}
	}

	public static void logger(String mensagem) {
		Main.plugin.getLogger().info(mensagem);
	}

	public static String selecionarSurprise() {
		return kitsSurprise[new Random().nextInt(kitsSurprise.length)];
	}

	/** The first 12 characters, so a colour code and the name fit the 16-character tab list. */
	public static String substringNome(String nome) {
		return nome.length() > 12 ? nome.substring(0, 12) : nome;
	}
}
