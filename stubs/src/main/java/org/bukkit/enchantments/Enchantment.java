/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");

	private final String name;

	protected Enchantment(String name) { this.name = name; }

	@Override
	public String toString() { return name; }
}
