/*
 * Wraps the NBT end marker, which carries no value, so its value, server tag and data type all
 * come back null.
 */
package org.eltevik;

import java.lang.reflect.Type;

import net.minecraft.server.v1_7_R4.NBTTagEnd;

public final class EndTag
  extends Tag
{
  EndTag()
  {
    super();
  }
  
  public Object getValue()
  {
    return null;
  }
  
  public String toString()
  {
    return "TAG_End";
  }

  public NBTTagEnd toNBTTag()
  {
    return null;
  }

  public static EndTag fromNBTTag(NBTTagEnd base)
  {
    return new EndTag();
  }

	@Override
	public TagType getTagType() {
		return TagType.END;
	}

	@Override
	public Type getDataType() {
		return null;
	}
}
