// Stand-in for Volley's HttpHeaderParser: reads the charset and the caching headers (Date,
// Cache-Control, Expires, ETag, Last-Modified) of a response.
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

public class HttpHeaderParser {
    /** @return the cache entry for the response, or null when it may not be cached */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long serverDate = parseDate(header(headers, "Date"));
        long expires = parseDate(header(headers, "Expires"));
        long maxAgeSeconds = -1;
        String cacheControl = header(headers, "Cache-Control");
        if (cacheControl != null) {
            for (String directive : cacheControl.split(",")) {
                directive = directive.trim();
                if (directive.equals("no-cache") || directive.equals("no-store")) {
                    return null;
                } else if (directive.startsWith("max-age=")) {
                    try {
                        maxAgeSeconds = Long.parseLong(directive.substring("max-age=".length()));
                    } catch (NumberFormatException ignored) {
                        // An unreadable max-age is treated as absent.
                    }
                }
            }
        }
        Cache.Entry entry = new Cache.Entry();
        if (maxAgeSeconds >= 0) {
            entry.ttl = now + maxAgeSeconds * 1000;
        } else if (serverDate > 0 && expires >= serverDate) {
            entry.ttl = now + (expires - serverDate);
        }
        entry.softTtl = entry.ttl;
        entry.data = response.data;
        entry.etag = header(headers, "ETag");
        entry.serverDate = serverDate;
        entry.lastModified = parseDate(header(headers, "Last-Modified"));
        if (headers != null) {
            entry.responseHeaders = headers;
        }
        return entry;
    }

    /** @return the charset parameter of the Content-Type header, or the given default */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = header(headers, "Content-Type");
        if (contentType != null) {
            for (String parameter : contentType.split(";")) {
                String[] pair = parameter.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        return defaultCharset;
    }

    private static String header(Map<String, String> headers, String name) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (name.equalsIgnoreCase(header.getKey())) {
                    return header.getValue();
                }
            }
        }
        return null;
    }

    /** @return the RFC 1123 date in ms since the epoch, 0 if absent or unreadable */
    private static long parseDate(String date) {
        try {
            return date == null ? 0
                    : ZonedDateTime.parse(date, DateTimeFormatter.RFC_1123_DATE_TIME)
                            .toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }
}
