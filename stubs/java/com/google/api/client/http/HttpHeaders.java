// Stand-in for the Google HTTP client's HttpHeaders: the request headers the stand-in sends
// (Authorization, User-Agent).
package com.google.api.client.http;

public class HttpHeaders {
    private String mAuthorization;
    private String mUserAgent;

    public HttpHeaders setAuthorization(String authorization) {
        mAuthorization = authorization;
        return this;
    }

    public String getAuthorization() {
        return mAuthorization;
    }

    public HttpHeaders setUserAgent(String userAgent) {
        mUserAgent = userAgent;
        return this;
    }

    public String getUserAgent() {
        return mUserAgent;
    }
}
