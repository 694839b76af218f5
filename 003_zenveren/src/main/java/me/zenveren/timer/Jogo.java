/*
 * Drives the running match once a second. It advances tempoJogo, places the feast once tempoFeast
 * is reached, counts tempoSpawnarFeast down to fill the feast's chests, and pastes minifeasts at
 * random spots inside the border.
 */
package me.zenveren.timer;

import java.io.File;
import java.util.Random;

import me.zenveren.Main;
import me.zenveren.manager.Manager;
import me.zenveren.manager.Partida;
import me.zenveren.utils.Array;
import me.zenveren.utils.Feast;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * The match: each second tempoJogo rises. The feast comes at "tempoFeast" and its chests fill when
 * tempoSpawnarFeast reaches 0; with "ativarMinifeast" a minifeast comes every "tempoMinifeast"
 * seconds.
 */
public class Jogo implements Runnable {

	public Jogo() {
		Array.tarefaJogo = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, this, 20L, 20L);
	}

	@Override
	public void run() {
		Array.tempoJogo++;
		World mundo = Bukkit.getWorld("world");
		Random random = new Random();

		// feastSpawnado lets this branch fire once, and the countdown below starts only on the
		// next tick.
		if (!Array.feastSpawnado && Array.tempoJogo >= Main.setups.getInt("tempoFeast")) {
			Array.feastSpawnado = true;
			// nextInt(70) puts the feast at an x and z from 0 to 69.
			Feast.prepararFeast(mundo.getHighestBlockAt(random.nextInt(70), random.nextInt(70)).getLocation());
		} else if (Array.feastSpawnado && Array.tempoSpawnarFeast > 0) {
			Array.tempoSpawnarFeast--;
			// The > 0 guard stops the count at 0, so spawnarFeast runs once.
			if (Array.tempoSpawnarFeast == 0) {
				Feast.spawnarFeast();
			}
		}

		// tempoMinifeast is the divisor, so it must not be zero.
		if (Main.setups.getBoolean("ativarMinifeast") && Array.tempoJogo % Main.setups.getInt("tempoMinifeast") == 0) {
			int borda = Main.setups.getInt("borda") - 1;
			// With borda 150, borda here is 149, and nextInt(299) - 149 spans -149 to 149, which
			// is inside the bedrock wall.
			Location local = mundo.getHighestBlockAt(random.nextInt(2 * borda + 1) - borda, random.nextInt(2 * borda + 1) - borda).getLocation();
			try {
				Partida.spawnSchematicMinifeast(mundo, local,
						Partida.carregarSchematic(new File(Main.plugin.getDataFolder(), "minifeast.schematic")));
			} catch (Exception e) {
				Manager.logger("/ Nao foi possivel ler o minifeast.schematic: " + e.getMessage());
				return;
			}
			Bukkit.broadcastMessage(Main.mensagem.getString("minifeast").replace("&", "§")
					.replace("{x}", String.valueOf(local.getBlockX())).replace("{z}", String.valueOf(local.getBlockZ())));
		}
	}
}
