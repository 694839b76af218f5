/*
 * Holds a name and a read-only map from names to tags, and converts the whole tree to and from the
 * server's NBTTagCompound by converting each entry's tag in turn. The name stays on this side
 * only: toNBTTag never passes it on, and fromNBTTag uses the one-argument constructor, so its
 * result always has an empty name.
 */
package org.eltevik;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.v1_7_R4.NBTTagCompound;

/**
 * Named tags by name. Only a root compound read from a stream has a name of its own.
 */
public final class CompoundTag
  extends Tag
{
  private final String name;
  private final Map<String, Tag> value;
  
  public CompoundTag(Map<String, Tag> value)
  {
    this("", value);
  }
  
  public CompoundTag(String name, Map<String, Tag> value)
  {
    this.name = name;
    // Wraps the given map as a read-only view rather than copying it, so callers of getValue
    // cannot change it through this object.
    this.value = Collections.unmodifiableMap(value);
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public Map<String, Tag> getValue()
  {
    return this.value;
  }
  
  public String toString()
  {
    return "TAG_Compound(\"" + this.name + "\"): " + this.value;
  }

  public NBTTagCompound toNBTTag()
  {
    NBTTagCompound compound = new NBTTagCompound();
    for (Map.Entry<String, Tag> entry : this.value.entrySet()) {
      compound.set(entry.getKey(), entry.getValue().toNBTTag());
    }
    return compound;
  }

  public static CompoundTag fromNBTTag(NBTTagCompound base)
  {
    Map<String, Tag> tags = new HashMap<String, Tag>();
    for (String key : base.c()) {
      tags.put(key, Tag.fromNBTTag(base.get(key)));
    }
    return new CompoundTag(tags);
  }

	@Override
	public TagType getTagType() {
		return TagType.COMPOUND;
	}

	@Override
	public Type getDataType() {
		return Map.class;
	}
}
