package org.eltevik;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class NBTUtils
{
  /**
   * A Map becomes a compound of its entries; any other object a compound of its instance fields.
   * Each value goes through Tag.fromValue; a null value has no tag and is left out.
   */
  public static CompoundTag objectToCompoundTag(Object o)
  {
    Map<String, Tag> tags = new HashMap<String, Tag>();
    if (o instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
        if (entry.getValue() != null) {
          tags.put(String.valueOf(entry.getKey()), Tag.fromValue(entry.getValue()));
        }
      }
      return new CompoundTag(tags);
    }
    for (Field field : o.getClass().getDeclaredFields()) {
      if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
        continue;
      }
      try {
        field.setAccessible(true);
        Object value = field.get(o);
        if (value != null) {
          tags.put(field.getName(), Tag.fromValue(value));
        }
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return new CompoundTag(tags);
  }
}
