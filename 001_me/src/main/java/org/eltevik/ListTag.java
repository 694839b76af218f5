/*
 * Holds a read-only list of tags together with the class of its elements, and converts it to and
 * from the server's NBTTagList. Going out, each element is converted and added in order; coming
 * back, each element of the server list is converted in order and the element class is worked out
 * from the results.
 */
package org.eltevik;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_7_R4.NBTBase;
import net.minecraft.server.v1_7_R4.NBTTagList;

/**
 * A list of tags that all have the class given as its type.
 */
public final class ListTag
  extends Tag
{
  private final Class<? extends Tag> type;
  private final List<Tag> value;
  
  public ListTag(Class<? extends Tag> type, List<Tag> value)
  {
    this.type = type;
    this.value = Collections.unmodifiableList(value);
  }
  
  public Class<? extends Tag> getType()
  {
    return this.type;
  }
  
  public List<Tag> getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "TAG_List: " + this.value;
  }

  public NBTTagList toNBTTag()
  {
    NBTTagList list = new NBTTagList();
    for (Tag tag : this.value) {
      list.add(tag.toNBTTag());
    }
    return list;
  }

  /**
   * The server's list has no public getter for any element type, so its "list" field is read.
   */
  @SuppressWarnings("unchecked")
  public static ListTag fromNBTTag(NBTTagList base)
  {
    List<Tag> tags = new ArrayList<Tag>();
    // An empty list keeps ByteTag.class as its type; otherwise each pass overwrites it, so the
    // type ends up as the class of the last element converted.
    Class<? extends Tag> type = ByteTag.class;
    try {
      Field list = NBTTagList.class.getDeclaredField("list");
      list.setAccessible(true);
      for (NBTBase element : (List<NBTBase>) list.get(base)) {
        Tag tag = Tag.fromNBTTag(element);
        tags.add(tag);
        type = tag.getClass();
      }
    } catch (ReflectiveOperationException e) {
      // A missing or unreadable field becomes an unchecked IllegalStateException, so callers need
      // not handle reflection errors.
      throw new IllegalStateException(e);
    }
    return new ListTag(type, tags);
  }

	@Override
	public TagType getTagType() {
		return TagType.LIST;
	}

	@Override
	public Type getDataType() {
		return List.class;
	}
}
