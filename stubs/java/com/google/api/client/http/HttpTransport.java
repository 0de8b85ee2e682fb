// Stand-in for the Google HTTP client's HttpTransport: what answers the requests built by its
// request factories.
package com.google.api.client.http;

import java.io.IOException;

public abstract class HttpTransport {
    public final HttpRequestFactory createRequestFactory(HttpRequestInitializer initializer) {
        return new HttpRequestFactory(this, initializer);
    }

    /** Answers one attempt of a request. */
    protected abstract HttpResponse execute(HttpRequest request) throws IOException;
}
