/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack implements Cloneable {
	private int type;
	private int amount;
	private short durability;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
	public ItemStack(Material type, int amount, short damage) { this(type.getId(), amount, damage); }
	@Deprecated public ItemStack(int type, int amount) { this(type, amount, (short) 0); }

	@Deprecated
	public ItemStack(int type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		durability = damage;
	}

	public Material getType() { return Material.getMaterial(type); }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	/**
	 * Stores any enchantment and level, without Bukkit's checks, which throw
	 * IllegalArgumentException for an unsuitable item or an out-of-range level.
	 */
	public void addEnchantment(Enchantment ench, int level) { enchantments.put(ench, level); }

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.enchantments = new LinkedHashMap<Enchantment, Integer>(enchantments);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public String toString() {
		return (getType() == null ? String.valueOf(type) : getType().name()) + " x" + amount
				+ (durability != 0 ? ":" + durability : "") + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
