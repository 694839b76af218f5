/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Declares only part of Bukkit's Player interface, which has many more methods.
 */
public interface Player extends Entity, CommandSender, OfflinePlayer {
	String getDisplayName();
	void setDisplayName(String name);
	String getPlayerListName();
	void setPlayerListName(String name);
	PlayerInventory getInventory();
	Inventory getEnderChest();
	ItemStack getItemInHand();
	void closeInventory();
	GameMode getGameMode();
	void setGameMode(GameMode mode);
	boolean getAllowFlight();
	void setAllowFlight(boolean flight);
	int getLevel();
	void setLevel(int level);
	void setCompassTarget(Location location);
	void kickPlayer(String message);
	void hidePlayer(Player player);
	void showPlayer(Player player);
	boolean canSee(Player player);
	Player getKiller();
}
