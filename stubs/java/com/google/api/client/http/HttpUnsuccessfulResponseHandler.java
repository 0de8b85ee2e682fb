// Stand-in for the Google HTTP client's HttpUnsuccessfulResponseHandler: sees a non-2xx response
// and says whether the request should be tried again.
package com.google.api.client.http;

import java.io.IOException;

public interface HttpUnsuccessfulResponseHandler {
    boolean handleResponse(HttpRequest request, HttpResponse response, boolean supportsRetry)
            throws IOException;
}
