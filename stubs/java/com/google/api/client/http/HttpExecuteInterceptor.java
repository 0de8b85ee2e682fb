// Stand-in for the Google HTTP client's HttpExecuteInterceptor: runs before each attempt of a
// request (e.g. to set its Authorization header).
package com.google.api.client.http;

import java.io.IOException;

public interface HttpExecuteInterceptor {
    void intercept(HttpRequest request) throws IOException;
}
