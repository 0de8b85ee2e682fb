// Stand-in for Volley's RequestFuture: the request's listener and error listener, so a worker
// thread can wait for the result with get() (an error comes out as an ExecutionException whose
// cause is the VolleyError). Nothing cancels a request, so it offers no cancellation.
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Unlike Volley's, this class does not implement java.util.concurrent.Future, so it cannot be used
 * where a Future is expected.
 */
public class RequestFuture<T> implements Response.Listener<T>, Response.ErrorListener {
    private boolean mResultReceived;
    private T mResult;
    private VolleyError mException;

    private RequestFuture() {}

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<E>();
    }

    /** Nothing is kept: the request is needed only to cancel it, which nothing does. */
    public void setRequest(Request<?> request) {}

    public T get() throws InterruptedException, ExecutionException {
        try {
            return doGet(-1);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    public T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return doGet(Math.max(0, TimeUnit.NANOSECONDS.convert(timeout, unit)));
    }

    /** Waits without limit when timeoutNanos is negative. */
    private synchronized T doGet(long timeoutNanos)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + timeoutNanos;
        while (!isDone()) {
            if (timeoutNanos < 0) {
                wait();
            } else {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        if (mException != null) {
            throw new ExecutionException(mException);
        }
        return mResult;
    }

    public synchronized boolean isDone() {
        return mResultReceived || mException != null;
    }

    @Override
    public synchronized void onResponse(T response) {
        mResultReceived = true;
        mResult = response;
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError error) {
        mException = error;
        notifyAll();
    }
}
