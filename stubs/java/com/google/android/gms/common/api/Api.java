// Stand-in for the Play services client class of the same name: names one API that a
// GoogleApiClient connects to.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String mName;

    public Api(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
