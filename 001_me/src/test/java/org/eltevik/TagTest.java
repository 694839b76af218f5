/*
 * Checks the Tag classes from three sides: NBTInputStream reading bytes built by NBTWriter,
 * Tag.fromValue on plain values, maps and objects, and a round trip through the server's
 * NBTTagCompound. sample builds one root holding each payload type but END, with one nested map
 * both on its own and twice in a list.
 */
package org.eltevik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_7_R4.NBTTagCompound;

import org.junit.Test;

public class TagTest {

	private static Map<String, Object> sample() {
		Map<String, Object> inner = new LinkedHashMap<String, Object>();
		inner.put("s", "texto");
		inner.put("l", 7L);
		Map<String, Object> root = new LinkedHashMap<String, Object>();
		root.put("b", (byte) 1);
		root.put("sh", (short) 2);
		root.put("i", 3);
		root.put("f", 4.5f);
		root.put("d", 6.25d);
		root.put("bytes", new byte[] { 1, 2 });
		root.put("ints", new int[] { 3, 4 });
		// The same inner map appears twice, so the list holds two compound elements and its type
		// must come out as CompoundTag.
		root.put("list", Arrays.asList(inner, inner));
		root.put("inner", inner);
		return root;
	}

	@Test
	public void readTagReadsANamedRootWithEveryType() throws IOException {
		NBTInputStream in = new NBTInputStream(new ByteArrayInputStream(NBTWriter.gzip("Raiz", sample())));
		CompoundTag root = (CompoundTag) in.readTag();
		in.close();
		Map<String, Tag> v = root.getValue();
		// The name comes from the first argument given to NBTWriter.gzip.
		assertEquals("Raiz", root.getName());
		assertEquals((byte) 1, v.get("b").getValue());
		assertEquals((short) 2, v.get("sh").getValue());
		assertEquals(3, v.get("i").getValue());
		assertEquals(4.5f, v.get("f").getValue());
		assertEquals(6.25d, v.get("d").getValue());
		assertArrayEquals(new byte[] { 1, 2 }, (byte[]) v.get("bytes").getValue());
		assertArrayEquals(new int[] { 3, 4 }, (int[]) v.get("ints").getValue());
		ListTag list = (ListTag) v.get("list");
		assertEquals(CompoundTag.class, list.getType());
		assertEquals(2, list.getValue().size());
		Map<String, Tag> inner = ((CompoundTag) v.get("inner")).getValue();
		assertEquals("texto", inner.get("s").getValue());
		assertEquals(7L, inner.get("l").getValue());
	}

	@Test(expected = IOException.class)
	public void readTagRefusesAnUnknownType() throws IOException {
		java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
		java.util.zip.GZIPOutputStream gz = new java.util.zip.GZIPOutputStream(raw);
		// Id 12 is one past INT_ARRAY; the two zero bytes are read as an empty name, so
		// readPayload reaches its invalid-type exception.
		gz.write(new byte[] { 12, 0, 0 });
		gz.close();
		new NBTInputStream(new ByteArrayInputStream(raw.toByteArray())).readTag();
	}

	public static class Kit {
		int nivel = 2;
		String nome = "urgal";
		/**
		 * The test below expects exactly two entries, nivel and nome, so this static field must
		 * not become one.
		 */
		static int ignorado = 9;
	}

	@Test
	public void fromValueWrapsEveryKind() {
		assertEquals(TagType.BYTE, Tag.fromValue((byte) 1).getTagType());
		assertEquals(TagType.SHORT, Tag.fromValue((short) 1).getTagType());
		assertEquals(TagType.INT, Tag.fromValue(1).getTagType());
		assertEquals(TagType.LONG, Tag.fromValue(1L).getTagType());
		assertEquals(TagType.FLOAT, Tag.fromValue(1f).getTagType());
		assertEquals(TagType.DOUBLE, Tag.fromValue(1d).getTagType());
		assertEquals(TagType.STRING, Tag.fromValue("a").getTagType());
		assertEquals(TagType.BYTE_ARRAY, Tag.fromValue(new byte[1]).getTagType());
		assertEquals(TagType.INT_ARRAY, Tag.fromValue(new int[1]).getTagType());

		// An ArrayList of Integer must become a list of IntTag with values kept in order, so
		// element 1 holds 2.
		ListTag ints = (ListTag) Tag.fromValue(new ArrayList<Integer>(Arrays.asList(1, 2)));
		assertEquals(IntTag.class, ints.getType());
		assertEquals(2, ints.getValue().get(1).getValue());
		// An empty list must still report ByteTag.class as its element type.
		assertEquals(ByteTag.class, ((ListTag) Tag.fromValue(new ArrayList<Object>())).getType());

		Map<String, Tag> kit = ((CompoundTag) Tag.fromValue(new Kit())).getValue();
		assertEquals(2, kit.size());
		assertEquals("urgal", kit.get("nome").getValue());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("k", 5);
		assertEquals(5, ((CompoundTag) Tag.fromValue(map)).getValue().get("k").getValue());
	}

	@Test
	public void convertsToAndFromTheServersTags() throws IOException {
		CompoundTag root = (CompoundTag) new NBTInputStream(new ByteArrayInputStream(NBTWriter.gzip("", sample()))).readTag();
		NBTTagCompound server = root.toNBTTag();
		CompoundTag back = (CompoundTag) Tag.fromNBTTag(server);
		assertEquals(root.getValue().keySet(), back.getValue().keySet());
		// These five hold boxed numbers, so assertEquals compares them by value; the key serves as
		// the failure message.
		for (String key : Arrays.asList("b", "sh", "i", "f", "d")) {
			assertEquals(key, root.getValue().get(key).getValue(), back.getValue().get(key).getValue());
		}
		// Arrays are compared by content with assertArrayEquals, since assertEquals would compare
		// the int[] by identity.
		assertArrayEquals((int[]) root.getValue().get("ints").getValue(), (int[]) back.getValue().get("ints").getValue());
		List<Tag> list = ((ListTag) back.getValue().get("list")).getValue();
		// The element type survives the round trip only if ListTag.fromNBTTag derives it from the
		// elements, both compounds here.
		assertEquals(CompoundTag.class, ((ListTag) back.getValue().get("list")).getType());
		assertEquals("texto", ((CompoundTag) list.get(0)).getValue().get("s").getValue());
		assertEquals(7L, ((CompoundTag) back.getValue().get("inner")).getValue().get("l").getValue());
	}
}
