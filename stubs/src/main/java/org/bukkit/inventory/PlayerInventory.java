/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
	ItemStack[] getArmorContents();
	void setArmorContents(ItemStack[] items);
}
