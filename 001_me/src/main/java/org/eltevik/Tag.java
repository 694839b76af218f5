/*
 * Base of the wrapper tags that mirror the server's NBT classes. fromValue builds a tag from a
 * plain Java value, recursing into lists and handing anything else to NBTUtils as a compound.
 * fromNBTTag goes the other way, from a server tag, and chooses the wrapper by instanceof. Each
 * subclass's toNBTTag returns the server form.
 */
package org.eltevik;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_7_R4.NBTBase;
import net.minecraft.server.v1_7_R4.NBTTagByte;
import net.minecraft.server.v1_7_R4.NBTTagByteArray;
import net.minecraft.server.v1_7_R4.NBTTagCompound;
import net.minecraft.server.v1_7_R4.NBTTagDouble;
import net.minecraft.server.v1_7_R4.NBTTagEnd;
import net.minecraft.server.v1_7_R4.NBTTagFloat;
import net.minecraft.server.v1_7_R4.NBTTagInt;
import net.minecraft.server.v1_7_R4.NBTTagIntArray;
import net.minecraft.server.v1_7_R4.NBTTagList;
import net.minecraft.server.v1_7_R4.NBTTagLong;
import net.minecraft.server.v1_7_R4.NBTTagShort;
import net.minecraft.server.v1_7_R4.NBTTagString;

public abstract class Tag
{
  public abstract Object getValue();
  public abstract TagType getTagType();
  public abstract Type getDataType();
  public static final Tag fromValue(Object o)
  {
    // A boxed array is copied into a primitive one, which the array tags hold.
    if (o.getClass() == Byte[].class) {
      byte[] bytes = new byte[((Byte[])o).length];
      for (int i = 0; i < bytes.length; i++) bytes[i] = ((Byte[])o)[i];
      o = bytes;
    }
    // The same conversion applies to Integer[], so {1, 2} ends as int[] {1, 2} and reaches the
    // IntArrayTag case below, because the checks run in order.
    if (o.getClass() == Integer[].class)
      o = Arrays.stream((Integer[])o).mapToInt(Integer::intValue).toArray();
    if ((o.getClass() == byte[].class) || (o.getClass() == Byte[].class))
      return new ByteArrayTag((byte[])o);
    // Boxed numbers are matched by their wrapper class, so a Byte of 5 unboxes into a ByteTag
    // holding 5.
    if ((o.getClass() == byte.class) || (o.getClass() == Byte.class))
      return new ByteTag((byte)o);
    if ((o.getClass() == double.class) || (o.getClass() == Double.class))
      return new DoubleTag((double)o);
    if ((o.getClass() == float.class) || (o.getClass() == Float.class))
      return new FloatTag((float)o);
    if ((o.getClass() == int[].class) || (o.getClass() == Integer[].class))
      return new IntArrayTag((int[])o);
    if ((o.getClass() == int.class) || (o.getClass() == Integer.class))
      return new IntTag((int)o);
    if ((o.getClass() == long.class) || (o.getClass() == Long.class))
      return new LongTag((long)o);
    if ((o.getClass() == short.class) || (o.getClass() == Short.class))
      return new ShortTag((short)o);
    if (o.getClass() == String.class)
      return new StringTag((String)o);

    // A value qualifies here only if its exact class is List or ArrayList, so another List
    // implementation falls through to the compound conversion at the end.
    if ((o.getClass() == List.class) || (o.getClass() == ArrayList.class))
    {
      List<Tag> l = new ArrayList();
      Type t = null;
      for (Object obj : (List)o) {
        Tag tag = fromValue(obj);
        l.add(tag);
        // The list's element type comes from the first converted element only, so a list of 1 and
        // 2 gives a ListTag of IntTag.
        if (t == null) {
          t = tag.getClass();
        }
      }
      // An empty list has no first element to set the type, so it becomes an empty ListTag typed
      // as ByteTag.
      if (t == null) {
        return new ListTag(ByteTag.class, new ArrayList());
      }
      return new ListTag((Class)t, l);
    }
    // Any value not matched above is converted to a compound by NBTUtils.
    return NBTUtils.objectToCompoundTag(o);
  }

  public abstract NBTBase toNBTTag();

  /**
   * Picks the wrapper by testing the server tag against each NBT class in turn. A tag of none of
   * these classes, or a null, gives null.
   */
  public static Tag fromNBTTag(NBTBase base)
  {
    if ((base instanceof NBTTagByte))
      return ByteTag.fromNBTTag((NBTTagByte)base);
    if ((base instanceof NBTTagByteArray))
      return ByteArrayTag.fromNBTTag((NBTTagByteArray)base);
    if ((base instanceof NBTTagShort))
      return ShortTag.fromNBTTag((NBTTagShort)base);
    if ((base instanceof NBTTagInt))
      return IntTag.fromNBTTag((NBTTagInt)base);
    if ((base instanceof NBTTagLong))
      return LongTag.fromNBTTag((NBTTagLong)base);
    if ((base instanceof NBTTagIntArray))
      return IntArrayTag.fromNBTTag((NBTTagIntArray)base);
    if ((base instanceof NBTTagFloat))
      return FloatTag.fromNBTTag((NBTTagFloat)base);
    if ((base instanceof NBTTagDouble))
      return DoubleTag.fromNBTTag((NBTTagDouble)base);
    if ((base instanceof NBTTagString))
      return StringTag.fromNBTTag((NBTTagString)base);
    if ((base instanceof NBTTagList))
      return ListTag.fromNBTTag((NBTTagList)base);
    if ((base instanceof NBTTagCompound))
      return CompoundTag.fromNBTTag((NBTTagCompound)base);
    if ((base instanceof NBTTagEnd)) {
      return EndTag.fromNBTTag((NBTTagEnd)base);
    }
    return null;
  }
}
