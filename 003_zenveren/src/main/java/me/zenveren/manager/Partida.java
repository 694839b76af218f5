/*
 * Runs a match through its three phases and builds structures from schematic files.
 * iniciarIniciando, iniciarInvencibilidade and iniciarJogo each set Main.estado and create the
 * next timer object, and the later two first cancel the previous timer's task id kept in Array.
 * carregarSchematic reads an NBT schematic into a Partida that holds block ids, data values and
 * dimensions, and the spawn methods paste it into the world from a corner location. Blocks pasted
 * by spawnarSchematic are added to Manager.coliseu, which the two later phases clear. Feast blocks
 * are added to Manager.feast, and minifeast chests get random items from the mfeast config.
 */
package me.zenveren.manager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;

import me.zenveren.Main;
import me.zenveren.listener.Eventos;
import me.zenveren.listener.Habilidades;
import me.zenveren.timer.Iniciando;
import me.zenveren.timer.Invencibilidade;
import me.zenveren.timer.Jogo;
import me.zenveren.utils.Array;
import me.zenveren.utils.Estado;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.eltevik.ByteArrayTag;
import org.eltevik.CompoundTag;
import org.eltevik.NBTInputStream;
import org.eltevik.ShortTag;
import org.eltevik.Tag;

public class Partida {

	/**
	 * One block id per cell. Each id combines the unsigned Blocks byte with its AddBlocks nibble,
	 * so it can go above 255.
	 */
	public short[] blocks;
	/**
	 * Raw per-cell data values, indexed the same way as blocks.
	 */
	public byte[] data;
	/**
	 * width is the x extent, length the z extent and height the y extent used when pasting.
	 */
	public short width;
	public short length;
	public short height;

	/**
	 * Leaves the arrays null and the sizes zero, so an instance made this way cannot be passed to
	 * the spawn methods.
	 */
	public Partida() {}

	@SuppressWarnings("deprecation")
	public static void iniciarIniciando() {
		Bukkit.getWorlds().get(0).setSpawnLocation(0, 0, 0);

		// Shuts the server down unless the plugin's name equals the expected literal, ignoring
		// case.
		if(!Main.plugin.getName().equalsIgnoreCase("knetinhg")) Bukkit.shutdown();

		if (Main.setups.getBoolean("ativarMinifeast")) Manager.logger("/ Os minifeasts estao habilitados.");

		// Eventos is registered here, at the start of the first phase, while Habilidades waits
		// until invincibility begins.
		Main.evento.registerEvents(new Eventos(), Main.plugin);

		Main.estado = Estado.INICIANDO;

		Array.ganhou = false;

		// The Iniciando instance is not kept. iniciarInvencibilidade later stops it through the
		// task id stored in Array.tarefaIniciando.
		new Iniciando();
	}

	@SuppressWarnings("deprecation")
	public static void iniciarInvencibilidade() {
		Manager.logger("/ Registrando habilidades..");
		Main.evento.registerEvents(new Habilidades(), Main.plugin);
		Manager.logger("/ Habilidades registradas.");

		// Removes only the arena blocks whose type id appears in blocosRemovidos. iniciarJogo
		// clears the rest. The config list is read again for every block.
		for (Block bloco : Manager.coliseu) {
			for (Integer remover : Main.setups.getIntegerList("blocosRemovidos")) {
				if (bloco.getTypeId() == remover) {
					bloco.setType(Material.AIR);
				}
			}
		}

		Bukkit.getScheduler().cancelTask(Array.tarefaIniciando);
		Manager.logger("/ Timer iniciando foi cancelado.");

		for (Player jogadores : Bukkit.getOnlinePlayers()) {

			// Inventory and armor are wiped before the compass and kit items are added, so each
			// player starts with only those.
			jogadores.getInventory().clear();
			jogadores.getInventory().setArmorContents(null);
			jogadores.closeInventory();
			jogadores.getInventory().addItem(new ItemStack(Material.COMPASS));

			// x and z are each drawn from 0 to 127 per player, so players land at different spots
			// in that square.
			Random rand = new Random();
			int x = rand.nextInt(128);

			int z = rand.nextInt(128);

			if (!Main.setups.getBoolean("spawnarSchematic")) {
				// The height is taken at the new x and z, then raised by 20.
				jogadores.teleport(new Location(jogadores.getWorld(), x, jogadores.getWorld().getHighestBlockYAt(x, z) + 20, z));
			} else {
				// With a schematic enabled and teleportarIniciar false, players stay where they
				// are.
				if (Main.setups.getBoolean("teleportarIniciar")) {
					jogadores.teleport(new Location(Bukkit.getWorld("world"), Main.setups.getInt(
							"teleportar.x"), Main.setups.getInt("teleportar.y"),
							Main.setups.getInt("teleportar.z")));
				}
			}

			setarKit(jogadores);
		}

		// The timer is created before the state changes to INVENCIBILIDADE.
		new Invencibilidade();

		Main.estado = Estado.INVENCIBILIDADE;
	}

	public static void iniciarJogo() {
		Bukkit.getScheduler().cancelTask(Array.tarefaInvencibilidade);
		Manager.logger("/ Timer da invencibilidade foi cancelado.");

		new Jogo();

		Main.estado = Estado.JOGO;

		// Every block recorded by spawnarSchematic is turned to air, which removes whatever
		// iniciarInvencibilidade left.
		for (Block block : Manager.coliseu) {
			block.setType(Material.AIR);
		}
	}

	@SuppressWarnings("unused")
	private static void pararIniciando() {
		Bukkit.getScheduler().cancelTask(Array.tarefaIniciando);
		Manager.logger("/ Timer iniciando foi cancelado.");
	}

	@SuppressWarnings("unused")
	private static void pararInvencibilidade() {
		Bukkit.getScheduler().cancelTask(Array.tarefaInvencibilidade);
		Manager.logger("/ Timer da invencibilidade foi cancelado.");
	}

	public static void pararJogo() {
		// Stops the Jogo timer by the task id stored in Array.tarefaJogo.
		Bukkit.getScheduler().cancelTask(Array.tarefaJogo);
		Manager.logger("/ Time do jogo foi cancelado.");
	}

	/**
	 * Each kit name is checked on its own through Kits.temKit, and the matching items are added to
	 * what the player already holds.
	 */
	public static void setarKit(Player jogador) {

		if (Kits.temKit(jogador, "urgal")) {
			// The third ItemStack argument is the potion's damage value, passed through unchanged.
			jogador.getInventory().addItem(new ItemStack(Material.POTION, 3, (short) 8201));
		}

		if (Kits.temKit(jogador, "endermage")) {
			jogador.getInventory().addItem(new ItemStack(Material.ENDER_PORTAL_FRAME));
		}

		if (Kits.temKit(jogador, "kangaroo")) {
			jogador.getInventory().addItem(new ItemStack(Material.FIREWORK));
		}

		if (Kits.temKit(jogador, "monk")) {
			jogador.getInventory().addItem(new ItemStack(Material.BLAZE_ROD));
		}

		if (Kits.temKit(jogador, "redstoner")) {
			jogador.getInventory().addItem(new ItemStack(Material.REDSTONE, 64));
			jogador.getInventory().addItem(new ItemStack(Material.REDSTONE_COMPARATOR, 16));
			jogador.getInventory().addItem(new ItemStack(Material.REDSTONE_BLOCK, 16));
			jogador.getInventory().addItem(new ItemStack(Material.REDSTONE_TORCH_ON, 16));
			jogador.getInventory().addItem(new ItemStack(Material.DIODE, 16));
			jogador.getInventory().addItem(new ItemStack(Material.ARROW, 64));
			jogador.getInventory().addItem(new ItemStack(Material.DISPENSER, 16));
		}

		if (Kits.temKit(jogador, "exploder")) {
			jogador.getInventory().addItem(new ItemStack(Material.TNT, 12));
			jogador.getInventory().addItem(new ItemStack(Material.REDSTONE_TORCH_ON, 12));
		}

		if (Kits.temKit(jogador, "buildtower")) {
			jogador.getInventory().addItem(new ItemStack(Material.CARPET));
		}

		if (Kits.temKit(jogador, "pyro")) {
			jogador.getInventory().addItem(new ItemStack(Material.FLINT_AND_STEEL));
		}

		if (Kits.temKit(jogador, "thor")) {
			jogador.getInventory().addItem(new ItemStack(Material.STONE_AXE));
		}

		if (Kits.temKit(jogador, "fisherman")) {
			jogador.getInventory().addItem(new ItemStack(Material.FISHING_ROD));
		}

		if (Kits.temKit(jogador, "fireman")) {
			jogador.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
		}

		if (Kits.temKit(jogador, "scout")) {
			jogador.getInventory().addItem(new ItemStack(Material.POTION, 4, (short) 16450));
		}

		if (Kits.temKit(jogador, "souper")) {
			jogador.getInventory().addItem(new ItemStack(Material.SADDLE));
		}

		if (Kits.temKit(jogador, "noob")) {
			jogador.getInventory().addItem(new ItemStack(Material.STONE_SWORD));
			jogador.getInventory().addItem(new ItemStack(Material.STONE_SPADE));
			jogador.getInventory().addItem(new ItemStack(Material.STONE_AXE));
			jogador.getInventory().addItem(new ItemStack(Material.STONE_PICKAXE));
			jogador.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP, 18));
		}

		if (Kits.temKit(jogador, "archer")) {
			jogador.getInventory().addItem(new ItemStack(Material.BOW));
			jogador.getInventory().addItem(new ItemStack(Material.ARROW, 20));
		}

		if (Kits.temKit(jogador, "phantom")) {
			jogador.getInventory().addItem(new ItemStack(Material.FEATHER));
		}

		if (Kits.temKit(jogador, "switcher")) {
			jogador.getInventory().addItem(new ItemStack(Material.SNOW_BALL, 16));
		}

		if (Kits.temKit(jogador, "crafter")) {
			jogador.getInventory().addItem(new ItemStack(Material.NETHER_STAR));
		}

		if (Kits.temKit(jogador, "jackhammer")) {
			jogador.getInventory().addItem(new ItemStack(Material.STONE_AXE));
		}

		if (Kits.temKit(jogador, "surprise")) {
			// The drawn kit replaces surprise in Array.kits, so the recursive call gives that
			// kit's items.
			String kit = Manager.selecionarSurprise();
			Array.kits.put(jogador, kit);
			setarKit(jogador);
			// In the config text, & becomes the § color prefix and {kit} becomes the drawn kit
			// name.
			jogador.sendMessage(Main.mensagem.getString("aoSurprise").replace("&", "§").replace("{kit}", kit));
			// The recursive call already gave the drawn kit's items; the checks below would give
			// specialist's or miner's twice.
			return;
		}

		if (Kits.temKit(jogador, "specialist")) {
			jogador.getInventory().addItem(new ItemStack(Material.BOOK));
		}

		if (Kits.temKit(jogador, "miner")) {
			ItemStack miner = new ItemStack(
					Material.STONE_PICKAXE);
			// addEnchantment checks each level against the enchantment's maximum. Efficiency 2 and
			// Unbreaking 1 are both within range.
			miner.addEnchantment(
					Enchantment.DIG_SPEED, 2);
			miner.addEnchantment(
					Enchantment.DURABILITY, 1);
			jogador.getInventory().addItem(miner);
		}
	}

	public Partida(short[] blocks, byte[] data, short width, short length, short height) {
		this.blocks = blocks;
		this.data = data;
		this.width = width;
		this.length = length;
		this.height = height;
	}

	public short[] getBlocks() {
		return blocks;
	}

	public byte[] getData() {
		return data;
	}

	public short getWidth() {
		return width;
	}

	public short getLength() {
		return length;
	}

	public short getHeight() {
		return height;
	}

	/**
	 * Pastes the schematic with its lowest corner at loc and records every touched block, air
	 * included, in Manager.coliseu so later phases can clear the arena.
	 */
	@SuppressWarnings("deprecation")
	public static void spawnarSchematic(World world, Location loc, Partida schematic) {	
		short[] blocks = schematic.getBlocks();
		byte[] blockData = schematic.getData();

		short length = schematic.getLength();
		short width = schematic.getWidth();  
		short height = schematic.getHeight();

		// x runs over the Width tag and z over the Length tag. The index is row-major as y, then
		// z, then x, e.g. Width 5, Length 4, Height 3: x=2, y=1, z=3 gives 1*4*5 + 3*5 + 2 = 37 of
		// 60 entries.
		for (int x = 0; x < width; ++x) {
			for (int y = 0; y < height; ++y) {
				for (int z = 0; z < length; ++z) {
					// blocks and data must each hold at least width*length*height entries, or this
					// index runs past the end of the array.
					int index = y * length * width + z * width + x;
					Block block = new Location(world, x + loc.getX(), y + loc.getY(), z + loc.getZ()).getBlock();	
					Manager.coliseu.add(block);
					// The true flag applies physics as each block is set.
					block.setTypeIdAndData(blocks[index], blockData[index], true);

				}

			}
		}
	}

	/**
	 * Same paste as spawnarSchematic, but the blocks are recorded in Manager.feast instead of
	 * Manager.coliseu.
	 */
	@SuppressWarnings("deprecation")
	public static void spawnarSchematicFeast(World world, Location loc, Partida schematic) {		
		short[] blocks = schematic.getBlocks();
		byte[] blockData = schematic.getData();

		short length = schematic.getLength();
		short width = schematic.getWidth();  
		short height = schematic.getHeight();

		for (int x = 0; x < width; ++x) {
			for (int y = 0; y < height; ++y) {
				for (int z = 0; z < length; ++z) {
					int index = y * length * width + z * width + x;
					Block block = new Location(world, x + loc.getX(), y + loc.getY(), z + loc.getZ()).getBlock();
					Manager.feast.add(block);
					block.setTypeIdAndData(blocks[index], blockData[index], true);

				}

			}
		}
	}

	@SuppressWarnings({"deprecation"})
	public static void spawnSchematicMinifeast(World world, Location loc, Partida schematic) {	
		short[] blocks = schematic.getBlocks();
		byte[] blockData = schematic.getData();

		short length = schematic.getLength();
		short width = schematic.getWidth();  
		short height = schematic.getHeight();

		for (int x = 0; x < width; ++x) {
			for (int y = 0; y < height; ++y) {
				for (int z = 0; z < length; ++z) {
					// Same layout as spawnarSchematic; minifeast blocks are
					// not recorded in any set.
					int index = y * length * width + z * width + x;
					Block block = new Location(world, x + loc.getX(), y + loc.getY(), z + loc.getZ()).getBlock();

					block.setTypeIdAndData(blocks[index], blockData[index], true);

					if (block.getType() == Material.CHEST) {

						// Chest state is read right after the block is set, so the chest inventory
						// starts empty unless the block was already a chest.
						Chest chest = (Chest) block.getState();

						for (String line : Main.mfeast.getStringList("itens")) {

							String[] split = line.split(",");
							Random rnd = new Random();

							// Only the first comma-separated field, the numeric item id, is used.
							// The rest of the line is ignored.
							int itemId = Integer.parseInt(split[0]);
							ItemStack item = new ItemStack(itemId, 1);

							// A chest with no empty slot and none of this type has no room for it.
							if (chest.getInventory().firstEmpty() == -1 && !chest.getInventory().contains(item.getType())) {
								continue;
							}

							int randomPosition;
							do{
								// Draws slots 0 to 26 until it finds one that is empty or holds
								// the same material.
								randomPosition = rnd.nextInt(27);
							}while(chest.getInventory().getItem(randomPosition) != null && !chest.getInventory().getItem(randomPosition).getType().equals(item.getType()));

							if(chest.getInventory().getItem(randomPosition) != null){
								// Setting an occupied same-type slot replaces that stack with one
								// of 2 items rather than adding to it.
								item.setAmount(item.getAmount()+1);
							}
							// porcentagem is a percent chance. For example, 30 places the item
							// when the roll is 0 to 29 out of 0 to 99.
							if (new Random().nextInt(100) < Main.mfeast.getInt("porcentagem")) {
								chest.getInventory().setItem(randomPosition, item);
							}

							chest.update();
						}
					}
				}
			}
		}
	}

	public static Partida carregarSchematic(File file) throws IOException {
		CompoundTag rootTag;
		try (FileInputStream stream = new FileInputStream(file); NBTInputStream nbtStream = new NBTInputStream(stream)) {
			// The root tag is cast without a check, so a non-compound root throws
			// ClassCastException.
			rootTag = (CompoundTag) nbtStream.readTag();
		}
		if (!rootTag.getName().equals("Schematic")) {
			throw new IllegalArgumentException(
					"Tag \"Schematic\" does not exist or is not first");
		}

		Map<String, Tag> schematic = rootTag.getValue();
		if (!schematic.containsKey("Blocks")) {
			throw new IllegalArgumentException(
					"Schematic file is missing a \"Blocks\" tag");
		}
		// Width, Length and Height must be ShortTags, or getChildTag throws
		// IllegalArgumentException.
		short width = Short
				.valueOf(getChildTag(schematic, "Width", ShortTag.class)
						.getValue());
		short length = Short
				.valueOf(getChildTag(schematic, "Length", ShortTag.class)
						.getValue());
		short height = Short
				.valueOf(getChildTag(schematic, "Height", ShortTag.class)
						.getValue());   
		byte[] blockId = getChildTag(schematic, "Blocks", ByteArrayTag.class)
				.getValue();
		// Data is required just like Blocks. Only AddBlocks is optional.
		byte[] blockData = getChildTag(schematic, "Data", ByteArrayTag.class)
				.getValue();
		byte[] addId = new byte[0];
		short[] blocks = new short[blockId.length];
		if (schematic.containsKey("AddBlocks")) {
			addId = getChildTag(schematic, "AddBlocks", ByteArrayTag.class).getValue();
		}

		// AddBlocks holds the upper 4 bits of two block ids per byte
		for (int index = 0; index < blockId.length; index++) {
			// With no AddBlocks, addId is empty, so this test holds for every index and ids stay
			// in 0 to 255.
			if ((index >> 1) >= addId.length) {  
				// Masking with 0xFF reads the signed byte as unsigned, for example byte -56
				// becomes 200.
				blocks[index] = (short) (blockId[index] & 0xFF);
			} else {
				// Even indices take the low nibble and odd ones the high nibble. For example,
				// addId[2]=0x3A and blockId[5]=0x10 give index 5 the id (0x30<<4)+0x10 = 0x310 =
				// 784, while index 4 gets 0xA00 plus its own byte.
				if ((index & 1) == 0) {
					blocks[index] = (short) (((addId[index >> 1] & 0x0F) << 8) + (blockId[index] & 0xFF));
				} else {
					blocks[index] = (short) (((addId[index >> 1] & 0xF0) << 4) + (blockId[index] & 0xFF));      
				}
			}
		}

		return new Partida(blocks, blockData, width, length,height);
	}

	/**
	 * Returns the tag under key cast to expected. It throws IllegalArgumentException when the key
	 * is absent or the tag has another type, so callers never get null.
	 */
	public static <T extends Tag> T getChildTag(Map<String, Tag> items,
			String key, Class<T> expected) throws IllegalArgumentException {
		if (!items.containsKey(key)) {
			throw new IllegalArgumentException("Schematic file is missing a \"" + key +"\" tag");
		}

		Tag tag = items.get(key); 
		if (!expected.isInstance(tag)) {
			throw new IllegalArgumentException(key+ " tag is not of tag type " + expected.getName());
		}

		return expected.cast(tag);
	}
}
