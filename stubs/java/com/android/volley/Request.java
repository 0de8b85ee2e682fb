// Stand-in for Volley's Request: one HTTP request (method, URL, headers, form parameters) that
// parses its own response and delivers it or an error.
package com.android.volley;

import java.util.Collections;
import java.util.Map;

public abstract class Request<T> {
    /** The HTTP methods the queue sends. */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private RetryPolicy mRetryPolicy = new DefaultRetryPolicy();

    public Request(int method, String url, Response.ErrorListener listener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    /** The queue keeps no cache, so every request goes to the network whatever this says. */
    public final Request<?> setShouldCache(boolean shouldCache) {
        return this;
    }

    /** Extra HTTP headers; called on a worker thread. */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    /** The POST parameters, sent form-encoded; null for none. */
    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    /** Parses the response on a worker thread. */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Delivers a parsed response on the main thread. */
    protected abstract void deliverResponse(T response);

    /** Delivers an error on the main thread. */
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
