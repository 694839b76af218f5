/*
 * Wraps one signed NBT byte as a Tag and converts it to and from the server's NBTTagByte; getValue
 * boxes it as a Byte, the class getDataType reports.
 */
package org.eltevik;

import java.lang.reflect.Type;

import net.minecraft.server.v1_7_R4.NBTTagByte;

public final class ByteTag
  extends Tag
{
  private final byte value;
  
  public ByteTag(byte value)
  {
    this.value = value;
  }
  
  public Byte getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "TAG_Byte: " + this.value;
  }

  public NBTTagByte toNBTTag()
  {
    return new NBTTagByte(this.value);
  }

  public static ByteTag fromNBTTag(NBTTagByte base)
  {
    return new ByteTag(base.f());
  }

	@Override
	public TagType getTagType() {
		return TagType.BYTE;
	}

	@Override
	public Type getDataType() {
		return Byte.class;
	}
}
