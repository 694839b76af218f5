package org.eltevik;

/**
 * The NBT tag types, in the order of their type ids, 0 to 11.
 */
public enum TagType
{
  END(EndTag.class), BYTE(ByteTag.class), SHORT(ShortTag.class), INT(IntTag.class), LONG(LongTag.class),
  FLOAT(FloatTag.class), DOUBLE(DoubleTag.class), BYTE_ARRAY(ByteArrayTag.class), STRING(StringTag.class),
  LIST(ListTag.class), COMPOUND(CompoundTag.class), INT_ARRAY(IntArrayTag.class);

  private final Class<? extends Tag> tagClass;

  TagType(Class<? extends Tag> tagClass)
  {
    this.tagClass = tagClass;
  }

  public Class<? extends Tag> getTagClass()
  {
    return this.tagClass;
  }
}
