/*
 * Wraps one NBT float as a Tag and converts it to and from the server's NBTTagFloat; getValue
 * boxes it to Float, as getDataType reports.
 */
package org.eltevik;

import java.lang.reflect.Type;

import net.minecraft.server.v1_7_R4.NBTTagFloat;

public final class FloatTag
  extends Tag
{
  private final float value;
  
  public FloatTag(float value)
  {
    this.value = value;
  }
  
  public Float getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "TAG_Float: " + this.value;
  }

  public NBTTagFloat toNBTTag()
  {
    return new NBTTagFloat(this.value);
  }

  public static FloatTag fromNBTTag(NBTTagFloat base)
  {
    return new FloatTag(base.h());
  }

	@Override
	public TagType getTagType() {
		return TagType.FLOAT;
	}

	@Override
	public Type getDataType() {
		return Float.class;
	}
}
