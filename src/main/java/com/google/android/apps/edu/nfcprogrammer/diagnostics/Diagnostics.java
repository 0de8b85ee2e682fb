package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.content.Context;
import android.os.SystemClock;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs the diagnostics checks and keeps their latest results. Each check runs in a DiagnosticsTask
 * that blocks until its dependencies have a result, so every task gets a thread of its own.
 * runChecks, setResult and the cancel Runnable are called on the main thread.
 */
enum Diagnostics {
  INSTANCE;

  /** How long a success of a cacheable check is reused instead of running the check again. */
  private static final long CACHE_MILLIS = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);

  /** Created once: WifiCheck.INSTANCE keeps the receiver its fix() leaves for the next run. */
  private final DiagnosticsCheck[] mChecks = {new ScreenCheck(), new NfcCheck(),
      WifiCheck.INSTANCE, new PlayServicesCheck(), new HttpCheck(WifiCheck.INSTANCE),
      new GcmCheck(WifiCheck.INSTANCE), new EapCheck(WifiCheck.INSTANCE)};
  /**
   * A cached pool gives each task its own thread. A fixed pool smaller than the number of checks
   * could leave tasks blocked in waitForResult while the checks they wait for never get a thread.
   */
  private final ExecutorService mExecutor = Executors.newCachedThreadPool();
  /** The latest result of each check; a check that is being run has none. */
  private final Map<DiagnosticsCheck, DiagnosticsResult> mResults = new HashMap<>();
  /** The tasks of the current run whose result has not come yet. */
  private final Map<DiagnosticsCheck, DiagnosticsTask> mPending = new HashMap<>();
  /** How many results are still to come from cancelled tasks; they are dropped. */
  private final Map<DiagnosticsCheck, Integer> mStale = new HashMap<>();
  private Object mRun;
  private ProgressBar mProgressBar;
  private Runnable mOnSuccess;
  private Runnable mOnFailure;

  /**
   * Runs every check whose result cannot be reused, filling the progress bar as results come,
   * then calls onSuccess, or onFailure if any result is a warning or an error. A run supersedes
   * one still going.
   *
   * @return a Runnable that cancels what remains of this run
   */
  synchronized Runnable runChecks(Context context, ProgressBar progressBar, Runnable onSuccess,
      Runnable onFailure) {
    // The previous run's tasks are cancelled first, and their results are counted as stale.
    cancelPending();
    final Object run = new Object();
    mRun = run;
    mProgressBar = progressBar;
    mOnSuccess = onSuccess;
    mOnFailure = onFailure;
    long now = SystemClock.elapsedRealtime();
    for (DiagnosticsCheck check : mChecks) {
      DiagnosticsResult result = mResults.get(check);
      // A result is reused only if the check is cacheable, the result is a success, and it is at
      // most five minutes old. For example, a success 4 minutes ago is reused, and one 6 minutes
      // ago is rerun.
      if (result == null || !check.isCacheable() || !result.isSuccess()
          || now - result.getTimestamp() > CACHE_MILLIS) {
        // Removed so that dependents block in waitForResult until the new result comes.
        mResults.remove(check);
        // The check runs now, so it skips any cache.
        mPending.put(check, new DiagnosticsTask(context, check, true));
      }
    }
    progressBar.setMax(mChecks.length);
    // Reused results count at once: with 3 of 7 reused, the bar starts at 3/7.
    progressBar.setProgress(mResults.size());
    for (DiagnosticsTask task : mPending.values()) {
      task.executeOnExecutor(mExecutor);
    }
    return new Runnable() {
      @Override public void run() {
        synchronized (Diagnostics.this) {
          // Only the current run is cancelled. A Runnable from a superseded run does nothing.
          if (mRun == run) {
            cancelPending();
          }
        }
      }
    };
  }

  /** Cancels the tasks of the current run; each still delivers one result, which is dropped. */
  private void cancelPending() {
    for (Map.Entry<DiagnosticsCheck, DiagnosticsTask> entry : mPending.entrySet()) {
      entry.getValue().cancel(true);
      // Counted per check, since several cancelled runs may each still owe a result.
      Integer stale = mStale.get(entry.getKey());
      mStale.put(entry.getKey(), stale == null ? 1 : stale + 1);
    }
    mPending.clear();
    endRun();
  }

  /** Lets go of the run's progress bar and callbacks (its dialog), so none outlives the run. */
  private void endRun() {
    mRun = null;
    mProgressBar = null;
    mOnSuccess = null;
    mOnFailure = null;
  }

  /** Blocks until the check has a result in the current run. */
  synchronized DiagnosticsResult waitForResult(DiagnosticsCheck check)
      throws InterruptedException {
    // Loops because notifyAll wakes every waiter for any result, and wait may also wake
    // spuriously.
    while (!mResults.containsKey(check)) {
      wait();
    }
    return mResults.get(check);
  }

  /** Takes the result of a task; null comes only from a task cancelled before it started. */
  void setResult(DiagnosticsCheck check, DiagnosticsResult result) {
    Runnable done;
    synchronized (this) {
      // Each arrival pays off one stale result; the entry is removed when the count reaches zero.
      Integer stale = mStale.remove(check);
      if (stale != null) {
        if (stale > 1) {
          mStale.put(check, stale - 1);
        }
        return;
      }
      mPending.remove(check);
      mResults.put(check, result);
      notifyAll();
      mProgressBar.setProgress(mResults.size());
      // The run ends only when the last pending task has reported.
      if (!mPending.isEmpty()) {
        return;
      }
      done = getFailures().isEmpty() ? mOnSuccess : mOnFailure;
      // The run is cleared before the callback, so a runChecks started from the callback is not
      // undone.
      endRun();
    }
    // Called outside the lock, so task threads waiting for results are not held up by the
    // callback.
    done.run();
  }

  /** @return the warnings and errors among the latest results, in the order of the checks. */
  synchronized List<DiagnosticsResult> getFailures() {
    List<DiagnosticsResult> failures = new ArrayList<>();
    for (DiagnosticsCheck check : mChecks) {
      DiagnosticsResult result = mResults.get(check);
      if (result != null && result.isFailure()) {
        failures.add(result);
      }
    }
    return failures;
  }
}
