/*
 * Holds a volatile listener reference that clear resets to null.
 */
package com.google.android.gms.common.api;

public final class ListenerHolder<L> {
    private volatile L mListener;

    public void clear() {
        this.mListener = null;
    }
}
