// Stand-in for Volley's NetworkError: the request got no HTTP response (no connection, timeout).
package com.android.volley;

public class NetworkError extends VolleyError {
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
