/* Stand-in for the Minecraft 1.7.10 server API (stubs/): not the real server. */
package org.bukkit;

/** Only the materials the plug-ins name, with their 1.7.10 ids. */
public enum Material {
	AIR(0), BEDROCK(7), DISPENSER(23), TNT(46), CHEST(54), REDSTONE_TORCH_ON(76),
	CACTUS(81), ENDER_PORTAL_FRAME(120), REDSTONE_BLOCK(152), CARPET(171), FLINT_AND_STEEL(259),
	BOW(261), ARROW(262), STONE_SWORD(272), STONE_SPADE(273), STONE_PICKAXE(274), STONE_AXE(275), DIAMOND_SWORD(276),
	BOWL(281), MUSHROOM_SOUP(282), FEATHER(288), IRON_CHESTPLATE(307), WATER_BUCKET(326), SADDLE(329), REDSTONE(331),
	SNOW_BALL(332), BOOK(340), COMPASS(345), FISHING_ROD(346), INK_SACK(351), DIODE(356), BLAZE_ROD(369), POTION(373),
	NETHER_STAR(399), FIREWORK(401), REDSTONE_COMPARATOR(404);

	private final int id;

	Material(int id) { this.id = id; }

	@Deprecated
	public int getId() { return id; }

	@Deprecated
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) return m;
		}
		return null;
	}
}
