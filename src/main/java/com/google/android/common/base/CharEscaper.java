/*
 * Abstract escaper type with no members of its own beyond extending Escaper.
 */
package com.google.android.common.base;

public abstract class CharEscaper
  extends Escaper
{}
