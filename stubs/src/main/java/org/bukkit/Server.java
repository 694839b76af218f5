/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit;

import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	List<World> getWorlds();
	World getWorld(String name);
	Player[] getOnlinePlayers();
	int broadcastMessage(String message);
	void shutdown();
	OfflinePlayer getOfflinePlayer(String name);
	boolean addRecipe(Recipe recipe);
	PluginCommand getPluginCommand(String name);
	java.util.Iterator<Recipe> recipeIterator();
}
