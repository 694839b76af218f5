/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package org.bukkit.craftbukkit.v1_7_R4.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest's, an ender chest's or a player's inventory; a player's also has four armour slots. */
public class CraftInventory implements PlayerInventory {
	private final ItemStack[] items;
	private ItemStack[] armor = new ItemStack[4];

	public CraftInventory(int size) { items = new ItemStack[size]; }

	public ItemStack getItem(int index) { return items[index]; }
	public void setItem(int index, ItemStack item) { items[index] = item; }
	public ItemStack[] getContents() { return items.clone(); }
	/**
	 * Always slot 0 here, while Bukkit returns the item in the currently held hotbar slot.
	 */
	public ItemStack getItemInHand() { return items[0] == null ? new ItemStack(Material.AIR) : items[0]; }
	public ItemStack[] getArmorContents() { return armor.clone(); }

	public void setContents(ItemStack[] contents) {
		for (int i = 0; i < items.length; i++) items[i] = i < contents.length ? contents[i] : null;
	}

	public void setArmorContents(ItemStack[] contents) {
		armor = new ItemStack[4];
		if (contents != null) System.arraycopy(contents, 0, armor, 0, Math.min(4, contents.length));
	}

	public void clear() {
		for (int i = 0; i < items.length; i++) items[i] = null;
	}

	public int firstEmpty() {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) return slot;
		}
		return -1;
	}

	public boolean contains(Material material) {
		for (ItemStack item : items) {
			if (item != null && item.getType() == material) return true;
		}
		return false;
	}

	/**
	 * Each stack goes whole into the next empty slot, never merging with matching stacks as Bukkit
	 * does.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < add.length; i++) {
			int slot = firstEmpty();
			if (slot == -1) left.put(i, add[i]);
			else items[slot] = add[i];
		}
		return left;
	}
}
