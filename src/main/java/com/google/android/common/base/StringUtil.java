package com.google.android.common.base;

/**
 * String helpers.
 */
public final class StringUtil {
  private StringUtil() {}

  /** @return true if the string is null or has no characters. */
  public static boolean isEmpty(String string) {
    // The null test comes first, so isEmpty() is never called on null.
    return string == null || string.isEmpty();
  }
}
