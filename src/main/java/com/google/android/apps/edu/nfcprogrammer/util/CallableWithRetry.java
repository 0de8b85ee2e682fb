package com.google.android.apps.edu.nfcprogrammer.util;

import com.google.common.annotations.VisibleForTesting;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base callable that can do automatic transient error retrying.
 * It is up to the client implementation to spot transient error by calling {@link #retryIfFailure}
 * or manually call {@link #retry} in {@code #retriableCall}.
 * <p/>
 * In case retry didn't help, the client implementation should override {@link #onFail} to do
 * something useful (like logging).
 *
 * @param <V> the result type for this execution.
 */
public abstract class CallableWithRetry<V> implements Callable<V> {
    private Class<?>[] mRetriableExceptionClasses = {Exception.class};
    private long[] mRetryDelaysInMilliseconds = new long[0];
    private AtomicBoolean mRetryRequired = new AtomicBoolean(false);

    /**
     * Construct a callable that retries once per given delay, waiting the given number of
     * milliseconds before each retry.
     */
    public CallableWithRetry(long... retryDelaysInMilliSeconds) {
        setRetryDelaysInMilliseconds(retryDelaysInMilliSeconds);
    }

    /**
     * The {@link #retriableCall} is guaranteed to be tried at least once. The number of retried
     * can be configured by providing an array of time delays to try.
     *
     * @return the computed result
     * @throws Exception if unable to compute a result
     */
    @Override
    public final V call() throws Exception {
        V result = null;
        Exception ex = null;

        // One attempt more than there are delays: with delays {0, 20000} the call runs up to three
        // times.
        for (int i = 0; i < mRetryDelaysInMilliseconds.length + 1; i++) {
            // Clear retry required flag
            mRetryRequired.set(false);

            // The retry flag was cleared just above, so only retry() calls made during this
            // attempt count.
            try {
                result = retriableCall();

                // Retry will be requested in two scenarios:
                // 1) Transient error detected by retryIfFailure(boolean).
                // 2) Retry manually requested by retry().
                if (!mRetryRequired.get()) {
                    return result;
                }
                // A retry requested after a normal return discards any earlier exception, so the
                // last result is returned instead.
                ex = null;
            } catch (Exception e) {
                ex = e;
                result = null;

                boolean shouldRetry = false;
                // Null entries are skipped; an empty list makes every exception fatal on the first
                // throw.
                for (Class<?> clazz : mRetriableExceptionClasses) {
                    if (clazz != null && clazz.isInstance(e)) {
                        shouldRetry = true;
                        break;
                    }
                }
                if (!shouldRetry) {
                    // Non-retriable exceptions end the loop at once and onFail() is not called.
                    throw e;
                }
            }

            // No sleep after the final attempt or for zero and negative delays; the delay at index
            // i precedes attempt i + 1.
            if (i >= mRetryDelaysInMilliseconds.length || mRetryDelaysInMilliseconds[i] <= 0) {
                continue;
            }
            try {
                // An interrupt only shortens this wait; the interrupt status is not restored, and
                // the remaining attempts still run.
                Thread.sleep(mRetryDelaysInMilliseconds[i]);
            } catch (InterruptedException e) {
                // Keep retrying
            }
        }

        // Reached only when every attempt either threw a retriable exception or requested a retry.
        onFail();

        // The outcome of the last attempt wins: its exception if it threw, otherwise its result.
        if (ex != null) {
            throw ex;
        }
        return result;
    }

    /**
     * Method called by {@link #call} after all retries failed, before the last exception is
     * thrown or the last result is returned.
     */
    public void onFail() {
        // No implementation by default.
    }

    /**
     * Intended to be called by a retriable task implementation when a transient error is detected.
     *
     * @param error the retry will happen only when the passed parameter is false.
     * @return input parameter.
     */
    protected boolean retryIfFailure(boolean error) {
        // Inverted sense: passing false, not true, requests the retry.
        if (!error) {
            retry();
        }
        return error;
    }

    /**
     * Retry the execution of this callable if possible.
     */
    protected void retry() {
        mRetryRequired.set(true);
    }

    /**
     * @param retriableExceptionClasses Exception classes which are treated as retriable
     *                                  transient errors. The method is intended for unit testing.
     */
    @VisibleForTesting
    public void setRetriableExceptionClasses(Class<?>... retriableExceptionClasses) {
        if (retriableExceptionClasses == null) {
            mRetriableExceptionClasses = new Class<?>[0];
        } else {
            mRetriableExceptionClasses = Arrays.copyOf(retriableExceptionClasses,
                    retriableExceptionClasses.length);
        }
    }

    /**
     * A null array means no retries; the copy keeps later changes by the caller from altering the
     * schedule.
     */
    private void setRetryDelaysInMilliseconds(long... retryDelaysInMilliseconds) {
        if (retryDelaysInMilliseconds == null) {
            mRetryDelaysInMilliseconds = new long[0];
        } else {
            mRetryDelaysInMilliseconds = Arrays.copyOf(retryDelaysInMilliseconds,
                    retryDelaysInMilliseconds.length);
        }
    }

    public abstract V retriableCall() throws Exception;
}
