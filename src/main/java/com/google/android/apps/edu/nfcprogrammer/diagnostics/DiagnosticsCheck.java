package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.content.Context;

import com.google.android.apps.edu.nfcprogrammer.activities.DiagnosticsResultsActivity;

/**
 * Base for one diagnostics check; the type is the number logged for the check, and dependencies
 * must finish without an error before run is called.
 */
abstract class DiagnosticsCheck {
  private final int mType;
  private final DiagnosticsCheck[] mDependencies;

  DiagnosticsCheck(int type, DiagnosticsCheck... dependencies) {
    mType = type;
    mDependencies = dependencies;
  }

  final DiagnosticsCheck[] getDependencies() {
    return mDependencies;
  }

  final int getType() {
    return mType;
  }

  /** Performs a diagnostics check. */
  abstract DiagnosticsResult run(Context context, boolean skipCache) throws InterruptedException;

  /** Fixes the problem. Called from the results activity. */
  void fix(DiagnosticsResultsActivity activity) {
    // Nothing to fix by default
  }

  /** Indicates that the result may be cached and reused. */
  boolean isCacheable() {
    // Not cacheable by default, so each run repeats the check unless a subclass opts in.
    return false;
  }

  @Override public String toString() {
    return getClass().getSimpleName();
  }
}
