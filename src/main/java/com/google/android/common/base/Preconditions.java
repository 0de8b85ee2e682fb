package com.google.android.common.base;

/**
 * Checks of arguments and state that throw at once when they fail.
 */
public final class Preconditions {
  private Preconditions() {}

  /** @return the reference, if it is not null; else throws NullPointerException. */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    // Returning the argument lets the check sit inside an assignment.
    return reference;
  }

  /** Like {@link #checkNotNull(Object)}, with the message in the exception. */
  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      // String.valueOf turns a null message into the text "null" instead of failing.
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  /** Throws IllegalStateException if the expression is false. */
  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  /** Like {@link #checkState(boolean)}, with the message in the exception. */
  public static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      // Here too a null message becomes the text "null".
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }
}
