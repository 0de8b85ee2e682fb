// Stand-in for Volley's Cache (only its Entry: the caching metadata of a response; the stand-in
// queue keeps no cache).
package com.android.volley;

import java.util.Collections;
import java.util.Map;

public interface Cache {
    /** A response's body and the times until which it is fresh (ms since the epoch). */
    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders = Collections.emptyMap();
    }
}
