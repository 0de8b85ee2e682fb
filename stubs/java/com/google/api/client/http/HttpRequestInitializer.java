// Stand-in for the Google HTTP client's HttpRequestInitializer: set up each request as it is built.
package com.google.api.client.http;

import java.io.IOException;

public interface HttpRequestInitializer {
    void initialize(HttpRequest request) throws IOException;
}
