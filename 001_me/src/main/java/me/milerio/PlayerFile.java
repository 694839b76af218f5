/*
 * Reads a player's saved NBT data file from the notConverted folder and turns it into Bukkit item
 * arrays and a level. The constructor opens the file through loadCompound. Only if a root compound
 * comes back does it fill the main inventory, armour, ender chest and level from the Inventory,
 * EnderItems and XpLevel entries. The getters hand out clones of each stored stack, so callers can
 * put them into a live inventory without sharing objects with this one.
 */
package me.milerio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_7_R4.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.eltevik.ByteTag;
import org.eltevik.CompoundTag;
import org.eltevik.ListTag;
import org.eltevik.NBTInputStream;
import org.eltevik.Tag;

public class PlayerFile {
	
	private OfflinePlayer player;
	/**
	 * Main inventory, indexed by the NBT Slot byte and filled only from entries whose Slot is
	 * below 36.
	 */
	ItemStack[] Inventory = new ItemStack[36];
	/**
	 * Replaced by a four-element array, indexed by slot minus 100, once a file loads.
	 */
	ItemStack[] Armour = new ItemStack[9];
	ItemStack[] Enderchest = new ItemStack[27];
	int exp = 0;
	/** False when the file could not be read. Nothing is imported then. */
	boolean loaded;
	/**
	 * This is resolved once, when the class loads, from InvRestore.instance. So onEnable must have
	 * run before the first PlayerFile is created.
	 */
	private static final String path =  InvRestore.instance.getDataFolder() + "//notConverted//";
	
	/**
	 * Every import reads the same root compound, and each replaces its field with a fresh array,
	 * so slots absent from the file stay null.
	 */
	public PlayerFile(OfflinePlayer p) {
		this.player = p;
		CompoundTag compoundTag = loadCompound();
		loaded = compoundTag != null;
		if (!loaded) return;
		importInv(compoundTag);
		importArmour(compoundTag);
		importEchest(compoundTag);
		importExp(compoundTag);
	}
	
	/**
	 * Returns a copy of the same length, cloning each stack and leaving empty slots null, so
	 * changes to the result never reach this object's arrays.
	 */
	public ItemStack[] getInventoryContents() {
		ItemStack[] stack = new ItemStack[this.Inventory.length];
		for (int i = 0; i < stack.length; i++)
		{
			if (this.Inventory[i] != null) stack[i] = this.Inventory[i].clone();
		}
		return stack;
	}

	  public ItemStack[] getArmorContents()
	  {
	    int length = this.Armour.length;
	    ItemStack[] stack = new ItemStack[length];
	    for (int i = 0; i < length; i++)
	    {
	      if (this.Armour[i] != null) stack[i] = this.Armour[i].clone();
	    }
	    return stack;
	  }
	  
	  public int getExp() {
		  return this.exp;
	  }
	  
	  public ItemStack[] getEnderchestContents() {
	    int amt = this.Enderchest.length;
	    ItemStack[] stack = new ItemStack[amt];
	    for (int i = 0; i < amt; i++)
	    {
	      if (this.Enderchest[i] != null) stack[i] = this.Enderchest[i].clone();
	    }
	    return stack;
	  }

	/**
	 * Walks every entry of the Inventory list, reads its Slot byte and converts the entry through
	 * the server's item stack into a Bukkit copy. Armour entries such as Slot 100 fail the
	 * below-36 test and are skipped here.
	 */
	private ItemStack[] importInv(CompoundTag nbt) {
		int amt = 36;
		ItemStack[] inv = new ItemStack[amt];
		for (Tag tt : ((ListTag) nbt.getValue().get("Inventory")).getValue()) {
			int slots = ((ByteTag) ((CompoundTag) tt).getValue().get("Slot")).getValue()
					.byteValue();

			if (slots < 36) {
				inv[slots] = CraftItemStack
						.asBukkitCopy(net.minecraft.server.v1_7_R4.ItemStack.createStack(((CompoundTag) tt)
								.toNBTTag()));
			}
		}

		Inventory = inv;
		return inv;
	}

	/**
	 * Reads the same Inventory list as importInv but keeps only slots 100 to 103, so an entry with
	 * Slot 102 lands at index 2 of the four-element result.
	 */
	private ItemStack[] importArmour(CompoundTag nbt) {
		ItemStack[] inv = new ItemStack[4];
		for (Tag tt : ((ListTag) nbt.getValue().get("Inventory")).getValue()) {
			int slots = ((ByteTag) ((CompoundTag) tt).getValue().get("Slot")).getValue()
					.byteValue();

			if ((slots >= 100) && (slots <= 103)) {
				inv[(slots - 100)] = CraftItemStack
						.asBukkitCopy(net.minecraft.server.v1_7_R4.ItemStack.createStack(((CompoundTag) tt)
								.toNBTTag()));
			}
		}

		Armour = inv;
		return inv;
	}

	private int importExp(CompoundTag nbt) {
		// The stored XpLevel is cast straight to Integer and is later applied as the player's
		// level, not as experience points.
		int xp = (Integer) nbt.getValue().get("XpLevel").getValue();

		this.exp = xp;
		return xp;
	}

	private ItemStack[] importEchest(CompoundTag nbt) {
		int amt = 27;
		ItemStack[] inv = new ItemStack[amt];
		for (Tag tt : ((ListTag) nbt.getValue().get("EnderItems")).getValue()) {
			int slots = ((ByteTag) ((CompoundTag) tt).getValue().get("Slot")).getValue()
					.byteValue();

			if (slots < 36) {
				inv[slots] = CraftItemStack
						.asBukkitCopy(net.minecraft.server.v1_7_R4.ItemStack.createStack(((CompoundTag) tt)
								.toNBTTag()));
			}
		}

		Enderchest = inv;
		return inv;
	}

	/**
	 * Opens path plus the player's name plus .dat and reads one root tag. Each failure prints its
	 * stack trace and yields null, which the constructor records in loaded. A failed read still
	 * closes the stream before the null is returned.
	 */
	private CompoundTag loadCompound()
	  {
	    File file = new File(path + this.player.getName() + ".dat");

	    FileInputStream input_stream;
	    		try {
	    			input_stream = new FileInputStream(file);
	    		} catch (FileNotFoundException e) {
	    			e.printStackTrace();
	    			return null;
	    		}
	    NBTInputStream nbt_input;
				try {
					nbt_input = new NBTInputStream(input_stream);
				} catch (IOException e2) {
					e2.printStackTrace();
					try {
						input_stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					return null;
				}

	    CompoundTag compoundTag;
		try {
			// The cast assumes the file's root tag is a compound.
			compoundTag = (CompoundTag)nbt_input.readTag();
		} catch (IOException e1) {
			compoundTag = null;
			e1.printStackTrace();
		}
		try {
			nbt_input.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return compoundTag;
	  }
}
