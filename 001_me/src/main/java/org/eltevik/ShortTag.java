/*
 * Wraps one NBT short as a Tag and converts it to and from the server's NBTTagShort; getValue
 * boxes it to Short, the class getDataType reports.
 */
package org.eltevik;

import java.lang.reflect.Type;

import net.minecraft.server.v1_7_R4.NBTTagShort;

public final class ShortTag
  extends Tag
{
  private final short value;
  
  public ShortTag(short value)
  {
    this.value = value;
  }
  
  public Short getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "TAG_Short: " + this.value;
  }

  public NBTTagShort toNBTTag()
  {
    return new NBTTagShort(this.value);
  }

  public static ShortTag fromNBTTag(NBTTagShort base)
  {
    return new ShortTag(base.e());
  }

	@Override
	public TagType getTagType() {
		return TagType.SHORT;
	}

	@Override
	public Type getDataType() {
		return Short.class;
	}
}
