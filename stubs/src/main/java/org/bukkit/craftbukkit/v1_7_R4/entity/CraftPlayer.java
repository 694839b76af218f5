/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final boolean playedBefore;
	private final CraftInventory inventory = new CraftInventory(36);
	private final CraftInventory enderChest = new CraftInventory(27);
	private final Set<String> hidden = new HashSet<String>();
	private Location location, compass;
	private String displayName, listName;
	private GameMode mode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private int level;
	public double health = 20;
	public Player killer;

	public CraftPlayer(CraftServer server, String name, boolean playedBefore) {
		this.server = server;
		this.name = displayName = listName = name;
		this.playedBefore = playedBefore;
	}

	public String getName() { return name; }
	public boolean hasPlayedBefore() { return playedBefore; }
	public void sendMessage(String message) { server.print("[" + name + "] " + message); }
	public boolean hasPermission(String node) { return server.hasPermission(name, node); }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public String getPlayerListName() { return listName; }
	public void setPlayerListName(String name) { listName = name; }
	public PlayerInventory getInventory() { return inventory; }
	public Inventory getEnderChest() { return enderChest; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	/**
	 * Does nothing here, while Bukkit closes the open inventory view and fires an
	 * InventoryCloseEvent.
	 */
	public void closeInventory() {}
	public GameMode getGameMode() { return mode; }
	public void setGameMode(GameMode mode) { this.mode = mode; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean flight) { allowFlight = flight; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public void setCompassTarget(Location location) { compass = location; }
	public Location getCompassTarget() { return compass; }
	public void kickPlayer(String message) { server.kick(this, message); }
	public void hidePlayer(Player player) { hidden.add(player.getName()); }
	public void showPlayer(Player player) { hidden.remove(player.getName()); }
	public boolean canSee(Player player) { return !hidden.contains(player.getName()); }
	public Player getKiller() { return killer; }

	/**
	 * Only stores the location and always returns true, while Bukkit fires a cancellable
	 * PlayerTeleportEvent and returns false when it is cancelled.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}
}
