/*
 * Runs one check on an AsyncTask worker thread. It first waits for each dependency through
 * Diagnostics.INSTANCE.waitForResult. If any dependency ended in ERROR, the check is skipped with
 * a cancelled result; otherwise it is run and timed. Every outcome is logged and reported to
 * ClearcutWrapper, including interruption and unexpected throwables, then stored with setResult on
 * the main thread whether the task completes or is cancelled.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.clearcut.ClearcutWrapper;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;

class DiagnosticsTask extends AsyncTask<Void, Void, DiagnosticsResult> {
  private final Context mContext;
  private final DiagnosticsCheck mCheck;
  /**
   * Passed to the check as skipCache.
   */
  private final boolean mRefresh;

  DiagnosticsTask(Context context, DiagnosticsCheck check, boolean refresh) {
    mContext = context;
    mCheck = check;
    mRefresh = refresh;
  }

  @Override
  protected DiagnosticsResult doInBackground(Void... ignore) {
    DiagnosticsResult result = null;
    long duration = 0;
    try {
      // Confirm no dependency check failed.
      for (DiagnosticsCheck dep : mCheck.getDependencies()) {
        // Only an ERROR blocks; a warning from a dependency still lets this check run. The loop
        // keeps waiting on the remaining dependencies after a block.
        if (Diagnostics.INSTANCE.waitForResult(dep).isError()) {
          result = DiagnosticsResult.canceled(mCheck, "failed dependency");
        }
      }

      if (result == null) {
        final long start = SystemClock.uptimeMillis();
        try {
          // Only call run() if no dependency check failed.
          result = mCheck.run(mContext, mRefresh);
        } finally {
          // Measured in finally so a check that throws still reports how long it ran; duration
          // stays 0 when the check is skipped.
          duration = SystemClock.uptimeMillis() - start;
        }
      }
    } catch (InterruptedException e) {
      result = DiagnosticsResult.canceled(mCheck, "interrupted");
    } catch (Throwable e) {
      ProgrammerLogger.loge("Unhandled diagnostics exception", e);
      // Any other throwable becomes a generic warning, with the exception's message as the debug
      // info.
      result = DiagnosticsResult.warning(mCheck, e.getLocalizedMessage(), mContext,
          R.string.title_error, R.string.error_unknown, 28);
    } finally {
      ProgrammerLogger.logd(mCheck + " (" + duration + "ms): " + result);
      ClearcutWrapper.getInstance().logDiagnosticsEvent(
          mCheck.getType(), result.getStatus(), result.getError(), duration);
    }
    return result;
  }

  @Override
  protected void onPostExecute(DiagnosticsResult result) {
    Diagnostics.INSTANCE.setResult(mCheck, result);
  }

  @Override
  protected void onCancelled(DiagnosticsResult result) {
    Diagnostics.INSTANCE.setResult(mCheck, result);
  }
}
