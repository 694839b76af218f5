/*
 * Wraps an NBT string as a Tag and converts it to and from the server's NBTTagString; toString
 * prints the text without quotes after the TAG_String prefix.
 */
package org.eltevik;

import java.lang.reflect.Type;

import net.minecraft.server.v1_7_R4.NBTTagString;

public final class StringTag
  extends Tag
{
  private final String value;
  
  public StringTag(String value)
  {
    this.value = value;
  }
  
  public String getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "TAG_String: " + this.value;
  }

  public NBTTagString toNBTTag()
  {
    return new NBTTagString(this.value);
  }

  public static StringTag fromNBTTag(NBTTagString base)
  {
    return new StringTag(base.a_());
  }

	@Override
	public TagType getTagType() {
		return TagType.STRING;
	}

	@Override
	public Type getDataType() {
		return String.class;
	}
}
