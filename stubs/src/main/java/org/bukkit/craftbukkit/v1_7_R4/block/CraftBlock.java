/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package org.bukkit.craftbukkit.v1_7_R4.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.v1_7_R4.CraftWorld;
import org.bukkit.inventory.Inventory;

/** A block of the world; it is also its own state, a chest's state holding the chest's inventory. */
public class CraftBlock implements Block, Chest {
	private final CraftWorld world;
	private final int x, y, z;

	public CraftBlock(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getTypeId() { return world.get(x, y, z) >> 8; }
	public Material getType() { return Material.getMaterial(getTypeId()); }
	public void setType(Material type) { world.set(x, y, z, type.getId(), 0); }
	public Location getLocation() { return new Location(world, x, y, z); }
	public BlockState getState() { return this; }
	public Inventory getInventory() { return world.getChest(x, y, z); }
	public boolean update() { return true; }

	public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		world.set(x, y, z, type, data);
		return true;
	}
}
