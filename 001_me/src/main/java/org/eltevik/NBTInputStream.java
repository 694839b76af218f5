/*
 * Decodes gzip-compressed NBT into Tag objects: readTag reads a type id and, unless it is 0, a
 * name, then readPayload reads that type's payload, calling itself for list elements and compound
 * entries. All reads share one DataInputStream, so each readTag call continues where the last one
 * stopped.
 */
package org.eltevik;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Reads gzip-compressed NBT that starts with one named root tag.
 */
public final class NBTInputStream
  implements Closeable
{
  private final DataInputStream is;
  
  public NBTInputStream(InputStream is)
    throws IOException
  {
    this.is = new DataInputStream(new GZIPInputStream(is));
  }
  
  public Tag readTag()
    throws IOException
  {
    // Masking keeps the id in 0 to 255: a byte 0xF0 reads as -16 and becomes 240, which ends at
    // the invalid-type exception.
    int type = this.is.readByte() & 0xFF;
    String name = type == 0 ? "" : this.is.readUTF();
    return readPayload(type, name);
  }
  
  private Tag readPayload(int type, String name)
    throws IOException
  {
    switch (type)
    {
    case 0: 
      return new EndTag();
    case 1: 
      return new ByteTag(this.is.readByte());
    case 2: 
      return new ShortTag(this.is.readShort());
    case 3: 
      return new IntTag(this.is.readInt());
    case 4: 
      return new LongTag(this.is.readLong());
    case 5: 
      return new FloatTag(this.is.readFloat());
    case 6: 
      return new DoubleTag(this.is.readDouble());
    case 7: 
      byte[] bytes = new byte[this.is.readInt()];
      this.is.readFully(bytes);
      return new ByteArrayTag(bytes);
    case 8: 
      return new StringTag(this.is.readUTF());
    case 9: 
      int childType = this.is.readByte() & 0xFF;
      int length = this.is.readInt();
      List<Tag> list = new ArrayList<Tag>();
      for (int i = 0; i < length; i++) {
        list.add(readPayload(childType, ""));
      }
      // With length 0 the loop reads nothing, so this check is what rejects an unknown element id;
      // values() is indexed by id, which needs TagType declared in id order.
      if (childType > 11) {
        throw new IOException("Invalid tag type: " + childType);
      }
      return new ListTag(TagType.values()[childType].getTagClass(), list);
    case 10: 
      Map<String, Tag> tags = new HashMap<String, Tag>();
      // Entries run until a type byte of 0; each payload is given its key as name, so a compound
      // nested in a compound carries its key, while one inside a list gets an empty name.
      for (int childId = this.is.readByte() & 0xFF; childId != 0; childId = this.is.readByte() & 0xFF) {
        String childName = this.is.readUTF();
        tags.put(childName, readPayload(childId, childName));
      }
      return new CompoundTag(name, tags);
    case 11: 
      int[] ints = new int[this.is.readInt()];
      for (int i = 0; i < ints.length; i++) {
        ints[i] = this.is.readInt();
      }
      return new IntArrayTag(ints);
    }
    throw new IOException("Invalid tag type: " + type);
  }
  
  public void close()
    throws IOException
  {
    this.is.close();
  }
}
