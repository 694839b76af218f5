/*
 * Builds gzip NBT in memory: gzip writes a compound type id and the root name, then payload writes
 * each value under the id that type finds, recursing for lists and maps, giving the layout
 * NBTInputStream.readTag reads.
 */
package org.eltevik;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/** Writes test data as gzip NBT: Map is a compound, List a list, the boxed numbers, byte[], String and int[] their tags. */
public class NBTWriter {

	public static byte[] gzip(String rootName, Map<String, ?> root) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
		out.writeByte(10);
		out.writeUTF(rootName);
		payload(out, root);
		// Closing finishes the gzip stream and writes its trailer; taking the bytes before this
		// would give incomplete data.
		out.close();
		return bytes.toByteArray();
	}

	private static int type(Object v) {
		Class<?>[] types = { Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, byte[].class,
				String.class, List.class, Map.class, int[].class };
		// The id is the array index plus 1, so Byte is 1 and int[] is 11, in TagType's order; any
		// other value throws.
		for (int i = 0; i < types.length; i++) if (types[i].isInstance(v)) return i + 1;
		throw new IllegalArgumentException(String.valueOf(v));
	}

	private static void payload(DataOutputStream out, Object v) throws IOException {
		switch (type(v)) {
		case 1: out.writeByte((Byte) v); break;
		case 2: out.writeShort((Short) v); break;
		case 3: out.writeInt((Integer) v); break;
		case 4: out.writeLong((Long) v); break;
		case 5: out.writeFloat((Float) v); break;
		case 6: out.writeDouble((Double) v); break;
		case 7: out.writeInt(((byte[]) v).length); out.write((byte[]) v); break;
		case 8: out.writeUTF((String) v); break;
		case 9:
			List<?> list = (List<?>) v;
			// An empty list has no element to look at, so it is written with element id 1;
			// otherwise the first element decides the id for all.
			out.writeByte(list.isEmpty() ? 1 : type(list.get(0)));
			out.writeInt(list.size());
			for (Object e : list) payload(out, e);
			break;
		case 10:
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				out.writeByte(type(e.getValue()));
				out.writeUTF((String) e.getKey());
				payload(out, e.getValue());
			}
			out.writeByte(0);
			break;
		default:
			out.writeInt(((int[]) v).length);
			for (int i : (int[]) v) out.writeInt(i);
		}
	}
}
