/*
 * Places the feast structure, later fills its chests with random items from feast.yml, and
 * announces each step.
 */
package me.zenveren.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.zenveren.Main;
import me.zenveren.manager.Manager;
import me.zenveren.manager.Partida;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.inventory.ItemStack;

public class Feast {

	/**
	 * Pastes feast.schematic at the location; its chests are filled by spawnarFeast when
	 * tempoSpawnarFeast reaches 0.
	 */
	public static void prepararFeast(Location local) {
		// If the schematic can't be read or pasted, the failure is logged and no broadcast is
		// sent.
		try {
			Partida.spawnarSchematicFeast(local.getWorld(), local,
					Partida.carregarSchematic(new File(Main.plugin.getDataFolder(), "feast.schematic")));
		} catch (Exception e) {
			Manager.logger("/ Nao foi possivel ler o feast.schematic: " + e.getMessage());
			return;
		}
		// {tempo} shows tempoSpawnarFeast as it is now, before Jogo starts counting it down.
		Bukkit.broadcastMessage(Main.mensagem.getString("feastPreparado").replace("&", "§")
				.replace("{x}", String.valueOf(local.getBlockX())).replace("{y}", String.valueOf(local.getBlockY()))
				.replace("{z}", String.valueOf(local.getBlockZ())).replace("{tempo}", String.valueOf(Array.tempoSpawnarFeast)));
	}

	/**
	 * Each "id,amount" line of feast.yml goes, with chance "porcentagem", into a random empty slot of
	 * every feast chest.
	 */
	@SuppressWarnings("deprecation")
	public static void spawnarFeast() {
		Random random = new Random();
		for (Block bloco : Manager.feast) {
			if (bloco.getType() != Material.CHEST) {
				continue;
			}
			Chest bau = (Chest) bloco.getState();
			for (String linha : Main.feast.getStringList("itens")) {
				String[] item = linha.split(",");
				// Empty slots are gathered again for each line, so a slot filled by an earlier
				// line is not picked a second time.
				List<Integer> vazios = new ArrayList<Integer>();
				for (int slot = 0; slot < 27; slot++) {
					if (bau.getInventory().getItem(slot) == null) vazios.add(slot);
				}
				// nextInt(100) gives 0 to 99, so porcentagem 60 hits 60 of the 100 values, 100
				// always hits and 0 never does. Each chest and each line rolls on its own, and a
				// full chest gets nothing.
				if (!vazios.isEmpty() && random.nextInt(100) < Main.feast.getInt("porcentagem")) {
					bau.getInventory().setItem(vazios.get(random.nextInt(vazios.size())),
							new ItemStack(Integer.parseInt(item[0].trim()), Integer.parseInt(item[1].trim())));
				}
			}
			bau.update();
		}
		Bukkit.broadcastMessage(Main.mensagem.getString("feastSpawnou").replace("&", "§"));
	}
}
