// Stand-in for the Google HTTP client's HttpRequestFactory: builds requests for a transport and
// applies the initializer to each.
package com.google.api.client.http;

import java.io.IOException;

public final class HttpRequestFactory {
    private final HttpTransport mTransport;
    private final HttpRequestInitializer mInitializer;

    HttpRequestFactory(HttpTransport transport, HttpRequestInitializer initializer) {
        mTransport = transport;
        mInitializer = initializer;
    }

    public HttpRequest buildGetRequest(GenericUrl url) throws IOException {
        HttpRequest request = new HttpRequest(mTransport, url);
        if (mInitializer != null) {
            mInitializer.initialize(request);
        }
        return request;
    }
}
