/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package org.bukkit.craftbukkit.v1_7_R4.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
	public static ItemStack asBukkitCopy(net.minecraft.server.v1_7_R4.ItemStack original) {
		return new ItemStack(original.getId(), original.count, (short) original.getData());
	}
}
