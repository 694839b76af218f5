/*
 * Drives an in-process server through console lines to check what a join does with a saved player
 * file in plugins/InvRestore/notConverted. playerFile writes that file as gzip NBT through
 * NBTWriter, each item a compound of Slot, id, Count and Damage; the tests then join and show
 * players and check the printed output and where the file ends up.
 */
package me.milerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eltevik.NBTWriter;
import org.junit.Test;

public class InvRestoreTest {

	private static Map<String, Object> item(int slot, int id, int count, int damage) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("Slot", (byte) slot);
		item.put("id", (short) id);
		item.put("Count", (byte) count);
		item.put("Damage", (short) damage);
		return item;
	}

	/** Also used by 003_zenveren's tests. */
	public static void playerFile(TestServer s, String name) throws Exception {
		// The first test expects slots 0 and 35 under inventory, slots 100 and 103 under armour as
		// 0 and 3, and the damage of 5 printed as :5.
		List<Object> inventory = new ArrayList<Object>(Arrays.asList(item(0, 276, 1, 0), item(35, 262, 32, 0), item(100, 307, 1, 5), item(103, 345, 1, 0)));
		Map<String, Object> root = new LinkedHashMap<String, Object>();
		root.put("Inventory", inventory);
		root.put("EnderItems", Arrays.asList(item(26, 282, 3, 0)));
		root.put("XpLevel", 12);
		Files.write(new File(s.folder, "plugins/InvRestore/notConverted/" + name + ".dat").toPath(), NBTWriter.gzip("", root));
	}

	@Test
	public void firstJoinRestoresTheSavedInventoryAndMovesTheFile() throws Exception {
		TestServer s = new TestServer();
		s.run();
		playerFile(s, "Ana");
		String shown = s.run("join Ana", "show Ana");
		assertTrue(shown, shown.contains("inventory: [0=DIAMOND_SWORD x1, 35=ARROW x32]"));
		assertTrue(shown, shown.contains("armour: [0=IRON_CHESTPLATE x1:5, 3=COMPASS x1]"));
		assertTrue(shown, shown.contains("ender chest: [26=MUSHROOM_SOUP x3]"));
		assertTrue(shown, shown.contains("level: 12"));
		assertTrue(new File(s.folder, "plugins/InvRestore/converted/Ana.dat").exists());
		assertFalse(new File(s.folder, "plugins/InvRestore/notConverted/Ana.dat").exists());
	}

	@Test
	public void aPlayerWithoutAFileOrWhoPlayedBeforeIsLeftAlone() throws Exception {
		TestServer s = new TestServer();
		// Bia joins once before her file exists, so the later join is not her first and the file
		// must stay in notConverted.
		s.run("join Bia");
		playerFile(s, "Bia");
		String shown = s.run("join Bia", "show Bia");
		assertTrue(shown, shown.contains("inventory: []"));
		assertTrue(shown, shown.contains("level: 0"));
		assertTrue(new File(s.folder, "plugins/InvRestore/notConverted/Bia.dat").exists());
		assertEquals("", s.run("join Caio").trim());
		playerFile(s, "Dani");
		File broken = new File(s.folder, "plugins/InvRestore/notConverted/Dani.dat");
		// Keeping only the first 20 bytes cuts the gzip data short; the join must still print no
		// exception and leave the file where it was.
		Files.write(broken.toPath(), Arrays.copyOf(Files.readAllBytes(broken.toPath()), 20));
		shown = s.run("join Dani", "show Dani");
		assertFalse(shown, shown.contains("Exception"));
		assertTrue(shown, shown.contains("inventory: []"));
		assertTrue(broken.exists());
	}
}
