/*
 * Wraps one NBT long as a Tag and converts it to and from the server's NBTTagLong; getValue boxes
 * it to Long, as getDataType reports.
 */
package org.eltevik;

import java.lang.reflect.Type;

import net.minecraft.server.v1_7_R4.NBTTagLong;

public final class LongTag
  extends Tag
{
  private final long value;
  
  public LongTag(long value)
  {
    this.value = value;
  }
  
  public Long getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "TAG_Long: " + this.value;
  }

  public NBTTagLong toNBTTag()
  {
    return new NBTTagLong(this.value);
  }

  public static LongTag fromNBTTag(NBTTagLong base)
  {
    return new LongTag(base.c());
  }

	@Override
	public TagType getTagType() {
		return TagType.LONG;
	}

	@Override
	public Type getDataType() {
		return Long.class;
	}
}
