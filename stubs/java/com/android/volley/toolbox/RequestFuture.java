// Stand-in for Volley's RequestFuture: a Future that is the request's listener and error listener,
// so a worker thread can wait for the result (an error comes out as an ExecutionException whose
// cause is the VolleyError).
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestFuture<T> implements Future<T>, Response.Listener<T>,
        Response.ErrorListener {
    private Request<?> mRequest;
    private boolean mResultReceived;
    private T mResult;
    private VolleyError mException;

    private RequestFuture() {}

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<E>();
    }

    public void setRequest(Request<?> request) {
        mRequest = request;
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (mRequest == null || isDone()) {
            return false;
        }
        mRequest.cancel();
        notifyAll();
        return true;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        try {
            return doGet(-1);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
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
        } else if (!mResultReceived) {
            throw new CancellationException();
        }
        return mResult;
    }

    @Override
    public boolean isCancelled() {
        return mRequest != null && mRequest.isCanceled();
    }

    @Override
    public synchronized boolean isDone() {
        return mResultReceived || mException != null || isCancelled();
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
