/*
 * Holds the immutable outcome of one diagnostics check, built only through static factories. The
 * factories fix the status and resolve message, detail and button strings from resource ids
 * against a Context. Each result records the check that produced it, when it was created and a
 * caller-supplied error code. The adapter reads the texts and debug info, and the task logs
 * getStatus() and getError().
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.apps.edu.nfcprogrammer.R;

class DiagnosticsResult {
  private final DiagnosticsCheck mDiagnosticsCheck;
  private final long mTimestamp; // From SystemClock.elapsedRealtime()
  private final DiagnosticsStatus mStatus;
  /**
   * Shown in the details dialog when there is no fix button, and appended by toString().
   */
  private final String mDebugInfo;
  private final String mMessageText;
  private final String mDetailText;
  /**
   * Non-null only from errorWithFix; the adapter then shows a button that calls the check's fix.
   */
  private final String mButtonText;
  /**
   * Passed through unchanged from the caller and reported alongside the status.
   */
  private final int mError;

  /**
   * UNKNOWN makes both isSuccess() and isFailure() false, so getStatus() reports 1 and the adapter
   * never treats it as an error.
   */
  static DiagnosticsResult canceled(DiagnosticsCheck diagnosticsCheck, String debugInfo) {
    return new DiagnosticsResult(diagnosticsCheck, DiagnosticsStatus.UNKNOWN, debugInfo, null, null,
        null, 1);
  }

  static DiagnosticsResult success(DiagnosticsCheck diagnosticsCheck) {
    return new DiagnosticsResult(
        diagnosticsCheck, DiagnosticsStatus.SUCCESS, null, null, null, null, 1);
  }

  static DiagnosticsResult error(
      DiagnosticsCheck diagnosticsCheck, String debugInfo, Context context,
      int messageTextRes, int error) {
    return new DiagnosticsResult(diagnosticsCheck, DiagnosticsStatus.ERROR, debugInfo,
        context.getString(messageTextRes), null, null, error);
  }

  /**
   * Same as the previous overload but also resolves a detail string, which the adapter renders as
   * HTML.
   */
  static DiagnosticsResult error(
      DiagnosticsCheck diagnosticsCheck, String debugInfo, Context context,
      int messageTextRes, int detailTextRes, int error) {
    return new DiagnosticsResult(diagnosticsCheck, DiagnosticsStatus.ERROR, debugInfo,
        context.getString(messageTextRes), context.getString(detailTextRes), null, error);
  }

  static DiagnosticsResult errorWithFix(
      DiagnosticsCheck diagnosticsCheck, String debugInfo, Context context, int messageTextRes,
      int buttonTextRes, int error) {
    return new DiagnosticsResult(diagnosticsCheck, DiagnosticsStatus.ERROR, debugInfo,
        context.getString(messageTextRes), null, context.getString(buttonTextRes), error);
  }

  /**
   * This overload carries no debug info, so only the fix button can appear.
   */
  static DiagnosticsResult errorWithFix(
      DiagnosticsCheck diagnosticsCheck, Context context, int messageTextRes, int detailTextRes,
      int buttonTextRes, int error) {
    return new DiagnosticsResult(diagnosticsCheck, DiagnosticsStatus.ERROR, null,
        context.getString(messageTextRes), context.getString(detailTextRes),
        context.getString(buttonTextRes), error);
  }

  /**
   * Each item is formatted with diagnostics_list_item, and the concatenation becomes the format
   * argument of the detail string. For example, items "a" and "b" give two formatted entries
   * joined with no separator; an empty list passes an empty string.
   */
  static DiagnosticsResult warningWithList(
      DiagnosticsCheck diagnosticsCheck, String debugInfo, Context context, int messageTextRes,
      int detailTextRes, Iterable<String> list, int error) {
    StringBuilder listString = new StringBuilder();
    for (String item : list) {
      listString.append(context.getString(R.string.diagnostics_list_item, item));
    }
    return new DiagnosticsResult(diagnosticsCheck, DiagnosticsStatus.WARNING, debugInfo,
        context.getString(messageTextRes), context.getString(detailTextRes, listString), null,
        error);
  }

  static DiagnosticsResult warning(
      DiagnosticsCheck diagnosticsCheck, String debugInfo, Context context,
      int messageTextRes, int detailTextRes, int error) {
    return new DiagnosticsResult(diagnosticsCheck, DiagnosticsStatus.WARNING, debugInfo,
        context.getString(messageTextRes), context.getString(detailTextRes), null, error);
  }

  private DiagnosticsResult(
      DiagnosticsCheck diagnosticsCheck, DiagnosticsStatus status, String debugInfo,
      String messageText, String detailText, String buttonText, int error) {
    mDiagnosticsCheck = diagnosticsCheck;
    // elapsedRealtime counts from boot and ignores wall-clock changes, so timestamps can be
    // compared to judge the age of a cached result.
    mTimestamp = SystemClock.elapsedRealtime();
    mStatus = status;
    mDebugInfo = debugInfo;
    mMessageText = messageText;
    mDetailText = detailText;
    mButtonText = buttonText;
    mError = error;
  }

  DiagnosticsCheck getDiagnosticsCheck() {
    return mDiagnosticsCheck;
  }

  long getTimestamp() {
    return mTimestamp;
  }

  boolean isSuccess() {
    return mStatus == DiagnosticsStatus.SUCCESS;
  }

  boolean isFailure() {
    // Warnings count as failures here, while isError() below is true only for ERROR.
    return mStatus == DiagnosticsStatus.WARNING || mStatus == DiagnosticsStatus.ERROR;
  }

  boolean isError() {
    return mStatus == DiagnosticsStatus.ERROR;
  }

  String getDebugInfo() {
    return mDebugInfo;
  }

  String getMessageText() {
    return mMessageText;
  }

  String getDetailText() {
    return mDetailText;
  }

  String getButtonText() {
    return mButtonText;
  }

  /**
   * SUCCESS maps to 2, WARNING or ERROR to 3, and UNKNOWN to 1.
   */
  int getStatus() {
    return isSuccess()
        ? 2
        : isFailure()
            ? 3
            : 1;
  }

  int getError() {
    return mError;
  }

  @Override
  public String toString() {
    // For example, a WARNING with debug info "x" prints "WARNING x".
    return mDebugInfo != null ? mStatus + " " + mDebugInfo : mStatus.toString();
  }
}
