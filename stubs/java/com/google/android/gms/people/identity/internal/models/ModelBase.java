// Part of the stand-ins for the Play services people models (PersonImpl, DefaultPersonImpl and the
// rest of this folder): what they all share, describeContents and equality by their fields.
package com.google.android.gms.people.identity.internal.models;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

abstract class ModelBase implements SafeParcelable {
  @Override public int describeContents() {
    return 0;
  }

  /** The instance fields of this model, in declaration order. */
  private List<Object> values() {
    List<Object> values = new ArrayList<>();
    try {
      for (Field field : getClass().getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers())) values.add(field.get(this));
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return values;
  }

  @Override public boolean equals(Object other) {
    return other != null && other.getClass() == getClass()
        && Arrays.deepEquals(values().toArray(), ((ModelBase) other).values().toArray());
  }

  @Override public int hashCode() {
    return Arrays.deepHashCode(values().toArray());
  }
}
