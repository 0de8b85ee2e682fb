// Stand-in for Volley's NetworkResponse: status code, body and headers of an HTTP response.
package com.android.volley;

import java.util.Map;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    /** Header names are matched case-insensitively in responses the queue builds. */
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
