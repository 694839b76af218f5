/*
 * Wraps an NBT byte array as a Tag and converts it to and from the server's NBTTagByteArray,
 * reporting BYTE_ARRAY with byte[] as its data type.
 */
package org.eltevik;

import java.lang.reflect.Type;

import net.minecraft.server.v1_7_R4.NBTTagByteArray;

public final class ByteArrayTag
  extends Tag
{
  private final byte[] value;
  
  public ByteArrayTag(byte[] value)
  {
    this.value = value;
  }
  
  public byte[] getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    // Arrays.toString prints the elements, e.g. [1, 2], instead of the array's identity hash.
    return "TAG_Byte_Array: " + java.util.Arrays.toString(this.value);
  }

  public NBTTagByteArray toNBTTag()
  {
    return new NBTTagByteArray(this.value);
  }

  public static ByteArrayTag fromNBTTag(NBTTagByteArray base)
  {
    return new ByteArrayTag(base.c());
  }

	@Override
	public TagType getTagType() {
		return TagType.BYTE_ARRAY;
	}

	@Override
	public Type getDataType() {
		return byte[].class;
	}
}
