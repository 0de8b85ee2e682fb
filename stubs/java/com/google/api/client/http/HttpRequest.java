// Stand-in for the Google HTTP client's HttpRequest (GET only): each attempt runs the interceptor,
// then the transport; a non-2xx answer goes to the unsuccessful-response handler, which may ask
// for one retry; a non-2xx answer left over is thrown as an IOException ("<status> <message>").
package com.google.api.client.http;

import java.io.IOException;

public final class HttpRequest {
    private final HttpTransport mTransport;
    private final GenericUrl mUrl;
    private final HttpHeaders mHeaders = new HttpHeaders();
    private HttpExecuteInterceptor mInterceptor;
    private HttpUnsuccessfulResponseHandler mUnsuccessfulResponseHandler;

    HttpRequest(HttpTransport transport, GenericUrl url) {
        mTransport = transport;
        mUrl = url;
    }

    public GenericUrl getUrl() {
        return mUrl;
    }

    public HttpHeaders getHeaders() {
        return mHeaders;
    }

    public HttpRequest setInterceptor(HttpExecuteInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public HttpRequest setUnsuccessfulResponseHandler(HttpUnsuccessfulResponseHandler handler) {
        mUnsuccessfulResponseHandler = handler;
        return this;
    }

    public HttpResponse execute() throws IOException {
        // One retry at most; the real class allows numberOfRetries, ten by default.
        for (int retriesLeft = 1; ; retriesLeft--) {
            if (mInterceptor != null) {
                mInterceptor.intercept(this);
            }
            HttpResponse response = mTransport.execute(this);
            if (response.isSuccessStatusCode()) {
                return response;
            }
            boolean retry = mUnsuccessfulResponseHandler != null
                    && mUnsuccessfulResponseHandler.handleResponse(this, response, retriesLeft > 0);
            if (!retry || retriesLeft == 0) {
                throw new IOException(response.getStatusCode() + " " + response.getStatusMessage()
                        + " for " + mUrl);
            }
        }
    }
}
