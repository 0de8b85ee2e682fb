package com.google.android.apps.edu.nfcprogrammer.common;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.common.base.Preconditions;
import com.google.android.gsf.Gservices;

/**
 * Represents a value stored in Gservices. Provides type safety over raw Gservices reads.
 *
 * @param <T> Type of the value associated with this key.
 */
public final class GservicesValue<T> {

  /**
   * Returns a Gservices key that is associated with a boolean value. Gservices values are actually
   * strings, but this method is provided for convenience.
   */
  public static GservicesValue<Boolean> value(String key, boolean defaultValue) {
    // Booleans are read through Gservices.getBoolean, which turns the stored string into a boolean
    // and falls back to defaultValue.
    return new GservicesValue<Boolean>(BOOLEAN_READER, key, defaultValue);
  }

  /**
   * Returns a Gservices key that is associated with a string value.
   */
  public static GservicesValue<String> value(String key, String defaultValue) {
    return new GservicesValue<String>(STRING_READER, key, defaultValue);
  }

  private interface ValueReader<T> {
    T get(ContentResolver cr, String name, T defValue);
  }

  /**
   * Each reader binds one Gservices getter to a type T, so get() needs no casts.
   */
  private static final ValueReader<Boolean> BOOLEAN_READER =
      new ValueReader<Boolean>() {
        @Override
        public Boolean get(ContentResolver cr, String name, Boolean defValue) {
          return Gservices.getBoolean(cr, name, defValue);
        }
      };

  /**
   * The integer and long readers have no public factory, so no value of those types can be
   * created.
   */
  private static final ValueReader<Integer> INTEGER_READER =
      new ValueReader<Integer>() {
        @Override
        public Integer get(ContentResolver cr, String name, Integer defValue) {
          return Gservices.getInt(cr, name, defValue);
        }
      };

  private static final ValueReader<Long> LONG_READER =
      new ValueReader<Long>() {
        @Override
        public Long get(ContentResolver cr, String name, Long defValue) {
          return Gservices.getLong(cr, name, defValue);
        }
      };

  private static final ValueReader<String> STRING_READER =
      new ValueReader<String>() {
        @Override
        public String get(ContentResolver cr, String name, String defValue) {
          return Gservices.getString(cr, name, defValue);
        }
      };

  private final ValueReader<T> mValueReader;
  private final String mKey;
  private final T mDefaultValue;

  private GservicesValue(ValueReader<T> valueReader, String key, T defaultValue) {
    // The reader and key must not be null. A null default is allowed and is passed straight
    // through to Gservices.
    mValueReader = Preconditions.checkNotNull(valueReader);
    mKey = Preconditions.checkNotNull(key);
    mDefaultValue = defaultValue;
  }

  /** Return the default value if the key has not been associated with a value. */
  public T get(Context context) {
    // Gservices is queried on every call with no caching, so each read reflects the current value.
    ContentResolver contentResolver = context.getContentResolver();
    return mValueReader.get(contentResolver, mKey, mDefaultValue);
  }
}
