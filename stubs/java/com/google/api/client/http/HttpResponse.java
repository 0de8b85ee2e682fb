// Stand-in for the Google HTTP client's HttpResponse: status and body of an answered request.
package com.google.api.client.http;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class HttpResponse {
    private final int mStatusCode;
    private final String mStatusMessage;
    private final byte[] mContent;

    /** Made by a transport when it answers a request. */
    public HttpResponse(int statusCode, String statusMessage, byte[] content) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
        mContent = content;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public boolean isSuccessStatusCode() {
        return mStatusCode >= 200 && mStatusCode < 300;
    }

    /**
     * Each call gives a new stream over the whole body, unlike the library's single stream.
     */
    public InputStream getContent() {
        return new ByteArrayInputStream(mContent);
    }
}
