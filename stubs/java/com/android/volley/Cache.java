// Stand-in for Volley's Cache (only its Entry, which carries nothing: the stand-in queue keeps no
// cache).
package com.android.volley;

public interface Cache {
    /** A response's caching metadata; empty, as nothing is cached. */
    class Entry {
    }
}
