// Stand-in for Volley's Response: a parsed result or an error, and the two listener interfaces.
package com.android.volley;

public class Response<T> {
    /** Receives a parsed response. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Receives an error. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final VolleyError error;

    private Response(T result, VolleyError error) {
        this.result = result;
        this.error = error;
    }

    /** The cache entry is not kept: the queue keeps no cache. */
    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<T>(result, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<T>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
