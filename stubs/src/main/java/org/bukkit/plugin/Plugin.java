/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	String getName();
	File getDataFolder();
	FileConfiguration getConfig();
	void saveConfig();
	void saveResource(String resourcePath, boolean replace);
	Logger getLogger();
	void onLoad();
	void onEnable();
	void onDisable();
}
