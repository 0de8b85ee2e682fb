// Stand-in for the Google HTTP client's HttpHeaders: the request header the stand-in sends
// (Authorization).
package com.google.api.client.http;

public class HttpHeaders {
    private String mAuthorization;

    public HttpHeaders setAuthorization(String authorization) {
        mAuthorization = authorization;
        return this;
    }

    public String getAuthorization() {
        return mAuthorization;
    }
}
