/*
 * Bootstraps the game plugin. onLoad stores the instance in the static plugin field, runs
 * Manager's config, variable and recipe setup, then deletes the world folder. onEnable starts the
 * auto messages, border and schematic, binds the command executors, registers the Eventos listener
 * and puts the match in the INICIANDO state with a new Iniciando. The static config fields are
 * read elsewhere, for example by Outros.
 */
package me.zenveren;

import java.io.File;

import me.zenveren.comandos.Admin;
import me.zenveren.comandos.Kit;
import me.zenveren.comandos.Outros;
import me.zenveren.comandos.Tag;
import me.zenveren.comandos.Tempo;
import me.zenveren.listener.Eventos;
import me.zenveren.manager.Manager;
import me.zenveren.timer.Iniciando;
import me.zenveren.utils.Array;
import me.zenveren.utils.Estado;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

	/**
	 * Match phase shared across classes; onEnable sets it to INICIANDO and handlers such as Outros
	 * gate actions on it.
	 */
	public static Estado estado;

	public static Plugin plugin;

	public static FileConfiguration mensagem;

	public static FileConfiguration scoreboard;

	public static FileConfiguration setups;

	public static FileConfiguration feast;

	public static FileConfiguration mfeast;

	/**
	 * Resolved when the class is initialised, so the Bukkit server must already exist at that
	 * moment.
	 */
	public static PluginManager evento = Bukkit.getPluginManager();

	@Override
	public final void onLoad() {
		// Assigned before any Manager call so the static reference is already set for the rest of
		// startup.
		plugin = this;
		Manager.registrarConfig();
		Manager.inicializarVariaveis();
		Manager.receitasSopa();

		getLogger().info("/ Excluindo mundo..");
		// The path is relative, so it resolves against the server's working directory.
		Manager.deletarPasta(new File("world"));
	}

	@Override
	public final void onEnable() {

		getLogger().info("/ Usando a biblioteca org.eltevik.");
		// Only logs here; the shutdown for a different plugin name happens further down, after
		// commands are registered.
		if (!getName().equalsIgnoreCase("knetinhg")) {
			getLogger().info("/ DBUG: Não altere o nome do plugin.");
			getLogger().info("/ Encerrando servidor..");
		}

		Manager.iniciarAutoMensagem();
		Manager.gerarBorda();
		Manager.spawnarSchematic();

		registrarComandos();

		// Treats the first loaded world as the main one and puts its spawn at the origin.
		Bukkit.getWorlds().get(0).setSpawnLocation(0, 0, 0);

		if (!plugin.getName().equalsIgnoreCase("knetinhg")) {
			Bukkit.shutdown();
		}

		/** mini feast **/

		if (setups.getBoolean("ativarMinifeast")) {
			Manager.logger("/ Os minifeasts estao habilitados.");
		}

		/* REGISTER EVENTS */
		evento.registerEvents(new Eventos(), plugin);

		/* INICIAR */
		estado = Estado.INICIANDO;
		// Cleared before the Iniciando timer is created, so a new match begins with no winner set.
		Array.ganhou = false;
		new Iniciando();

		getLogger().info("/ Plugin iniciado com sucesso.");
	}

	@Override
	public final void onDisable() {
		getLogger().info("/ Plugin desabilidado com sucesso.");
	}

	/**
	 * Each name must be declared in the plugin descriptor, or getCommand returns null. Several
	 * commands get separate Outros instances, but Outros keeps its toggles in static fields, so
	 * every instance sees the same state.
	 */
	private void registrarComandos() {
		getCommand("kit").setExecutor(new Kit());
		getCommand("iniciar").setExecutor(new Outros());
		getCommand("tempo").setExecutor(new Tempo());
		getCommand("feast").setExecutor(new Outros());
		getCommand("info").setExecutor(new Outros());
		getCommand("spawn").setExecutor(new Outros());
		getCommand("tpall").setExecutor(new Outros());
		getCommand("tag").setExecutor(new Tag());
		getCommand("youtuber").setExecutor(new Outros());
		getCommand("fly").setExecutor(new Outros());
		getCommand("gm").setExecutor(new Outros());
		getCommand("chat").setExecutor(new Outros());
		getCommand("admin").setExecutor(new Admin());
		getCommand("cheat").setExecutor(new Outros());
		getCommand("staff").setExecutor(new Outros());
	}
}
