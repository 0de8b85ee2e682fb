package com.google.android.apps.edu.nfcprogrammer.util;

import android.os.Looper;

import com.google.common.annotations.VisibleForTesting;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Utility methods used for making async calls.
 */
@VisibleForTesting
public class AsyncUtil {

    /**
     * A cached thread pool for use with runnables that need to be run
     * off the main thread.
     */
    public static ExecutorService CACHED_THREAD_POOL = Executors.newCachedThreadPool();

    /**
     * A single thread pool for use with verification of student account runnables.
     */
    public static ExecutorService STUDENT_ACCOUNT_VERIFICATION_EXECUTOR =
            Executors.newSingleThreadExecutor();

    /**
     * Verify we are running code on the main thread.
     */
    @VisibleForTesting
    public static void checkOnMainThread() {
        // Throws IllegalStateException when called from any thread other than the one owning the
        // main Looper.
        checkThread(true);
    }

    /**
     * Verify we are not running code on the main thread.
     */
    @VisibleForTesting
    public static void checkOnBackground() {
        // Throws IllegalStateException when called on the main Looper's thread.
        checkThread(false);
    }

    /**
     * Check if we are currently running on the main thread.
     */
    public static boolean onMainThread() {
        // Compares against the thread that owns the main Looper, so the result does not depend on
        // any Looper being prepared on the current thread.
        return Thread.currentThread().equals(Looper.getMainLooper().getThread());
    }

    /**
     * Helper method to verify we are, or are not, on the main thread.
     */
    private static void checkThread(boolean mainThread) {
        // Fails only when the actual thread kind differs from the expected one; matching calls
        // return silently.
        if (onMainThread() != mainThread) {
            throw new IllegalStateException(mainThread
                    ? "Expected to be on main thread but was on background thread."
                    : "Expected to be on background thread but was on main thread.");
        }
    }
}
