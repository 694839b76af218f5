/* Stand-in for the Minecraft 1.7.10 server (stubs/): not the real server. */
package net.minecraft.server.v1_7_R4;

public final class ItemStack {
	public int count;
	private final int id;
	private final int damage;

	private ItemStack(int id, int count, int damage) {
		this.id = id;
		this.count = count;
		this.damage = damage;
	}

	/** Reads the item's id, Count and Damage. */
	public static ItemStack createStack(NBTTagCompound tag) {
		return new ItemStack(((NBTTagShort) tag.get("id")).e(), ((NBTTagByte) tag.get("Count")).f(), ((NBTTagShort) tag.get("Damage")).e());
	}

	public int getId() { return id; }
	public int getData() { return damage; }
}
