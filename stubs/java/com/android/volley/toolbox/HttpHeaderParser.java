// Stand-in for Volley's HttpHeaderParser: reads the charset of a response (its caching headers are
// not read: the stand-in queue keeps no cache).
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.util.Map;

public class HttpHeaderParser {
    /** @return null: the queue keeps no cache, so there is no cache entry */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return null;
    }

    /**
     * @param headers a response's headers, matched case-insensitively (as the queue builds them)
     * @return the charset parameter of the Content-Type header, or the given default
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            for (String parameter : contentType.split(";")) {
                String[] pair = parameter.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    // Volley matches "charset" case-sensitively and keeps quotes; this stub does
                    // neither.
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        return defaultCharset;
    }
}
