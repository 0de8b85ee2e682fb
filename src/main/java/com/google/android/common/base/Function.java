/*
 * Generic interface with type parameters F and T that declares no methods.
 */
package com.google.android.common.base;

public interface Function<F, T> {}
