/*
 * Abstract base that holds one private, per-instance String-to-String Function with an empty body.
 */
package com.google.android.common.base;

public abstract class Escaper
{
  private final Function<String, String> asFunction = new Function<String, String>()
  {
  };
  
}
