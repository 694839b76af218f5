/*
 * Wraps one NBT double as a Tag and converts it to and from the server's NBTTagDouble; getValue
 * boxes it to Double, the class getDataType reports.
 */
package org.eltevik;

import java.lang.reflect.Type;

import net.minecraft.server.v1_7_R4.NBTTagDouble;

public final class DoubleTag
  extends Tag
{
  private final double value;
  
  public DoubleTag(double value)
  {
    this.value = value;
  }
  
  public Double getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "TAG_Double: " + this.value;
  }

  public NBTTagDouble toNBTTag()
  {
    return new NBTTagDouble(this.value);
  }

  public static DoubleTag fromNBTTag(NBTTagDouble base)
  {
    return new DoubleTag(base.g());
  }

	@Override
	public TagType getTagType() {
		return TagType.DOUBLE;
	}

	@Override
	public Type getDataType() {
		return Double.class;
	}
}
