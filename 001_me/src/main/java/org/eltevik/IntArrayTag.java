/*
 * Wraps an NBT int array as a Tag and converts it to and from the server's NBTTagIntArray;
 * toString lists the elements, e.g. [3, 4], through Arrays.toString.
 */
package org.eltevik;

import java.lang.reflect.Type;

import net.minecraft.server.v1_7_R4.NBTTagIntArray;

public final class IntArrayTag
  extends Tag
{
  private final int[] value;
  
  public IntArrayTag(int[] value)
  {
    this.value = value;
  }
  
  public int[] getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "TAG_Int_Array: " + java.util.Arrays.toString(this.value);
  }

  public NBTTagIntArray toNBTTag()
  {
    return new NBTTagIntArray(this.value);
  }

  public static IntArrayTag fromNBTTag(NBTTagIntArray base)
  {
    return new IntArrayTag(base.c());
  }

	@Override
	public TagType getTagType() {
		return TagType.INT_ARRAY;
	}

	@Override
	public Type getDataType() {
		return int[].class;
	}
}
