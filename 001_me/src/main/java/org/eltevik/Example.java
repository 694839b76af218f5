/*
 * Example: prints the tag of the gzip NBT file named as the argument, then a small Java value wrapped with
 * Tag.fromValue, and that value again after a round trip through the server's NBT classes.
 */
package org.eltevik;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Example {

	public static void main(String[] args) throws IOException {
		try (NBTInputStream in = new NBTInputStream(new FileInputStream(args[0]))) {
			System.out.println(in.readTag());
		}
		Map<String, Object> value = new HashMap<String, Object>();
		value.put("nome", "urgal");
		value.put("nivel", 2);
		value.put("dano", (short) 5);
		value.put("bytes", new byte[] { 1, 2 });
		value.put("kills", new ArrayList<Integer>(Arrays.asList(3, 4)));
		Tag tag = Tag.fromValue(value);
		System.out.println(tag);
		System.out.println(Tag.fromNBTTag(tag.toNBTTag()));
	}
}
