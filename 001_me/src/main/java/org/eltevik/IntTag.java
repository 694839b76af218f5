/*
 * Wraps one NBT int as a Tag and converts it to and from the server's NBTTagInt; getValue boxes it
 * to Integer, the class getDataType reports.
 */
package org.eltevik;

import java.lang.reflect.Type;

import net.minecraft.server.v1_7_R4.NBTTagInt;

public final class IntTag
  extends Tag
{
  private final int value;
  
  public IntTag(int value)
  {
    this.value = value;
  }
  
  public Integer getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "TAG_Int: " + this.value;
  }

  public NBTTagInt toNBTTag()
  {
    return new NBTTagInt(this.value);
  }

  public static IntTag fromNBTTag(NBTTagInt base)
  {
    return new IntTag(base.d());
  }

	@Override
	public TagType getTagType() {
		return TagType.INT;
	}

	@Override
	public Type getDataType() {
		return Integer.class;
	}
}
