/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private String name;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration newConfig;

	/** Called by the stand-in server before onLoad. */
	public final void init(String name, File dataFolder, Logger logger) {
		this.name = name;
		this.dataFolder = dataFolder;
		this.logger = logger;
	}

	public final String getName() { return name; }
	public final File getDataFolder() { return dataFolder; }
	public Logger getLogger() { return logger; }
	public PluginCommand getCommand(String name) { return Bukkit.getPluginCommand(name); }

	public FileConfiguration getConfig() {
		// Loads only the file, while Bukkit also sets the jar's embedded config.yml as defaults.
		if (newConfig == null) newConfig = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return newConfig;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		// Returns silently here, where Bukkit logs a warning that the file already exists.
		if (out.exists() && !replace) return;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if (in == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			logger.severe("Could not save " + out + ": " + e);
		}
	}

	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
}
