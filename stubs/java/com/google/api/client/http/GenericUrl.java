// Stand-in for the Google HTTP client's GenericUrl: a URL with its path and decoded query
// parameters.
package com.google.api.client.http;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class GenericUrl {
    private final String mUrl;
    private final URI mUri;

    public GenericUrl(String encodedUrl) {
        mUrl = encodedUrl;
        mUri = URI.create(encodedUrl);
    }

    /** @return the path as written in the URL, still percent-encoded */
    public String getRawPath() {
        return mUri.getRawPath();
    }

    /** @return the first decoded value of the query parameter, or null */
    public Object getFirst(String name) {
        String query = mUri.getRawQuery();
        if (query != null) {
            for (String parameter : query.split("&")) {
                String[] pair = parameter.split("=", 2);
                if (URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals(name)) {
                    return pair.length == 2
                            ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "";
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mUrl;
    }
}
