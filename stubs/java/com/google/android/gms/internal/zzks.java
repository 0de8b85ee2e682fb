// Stands in for the Play services client class internal.zzks: the Facebook sign-in client, made
// for an activity and the scopes it asks for.
package com.google.android.gms.internal;

import android.app.Activity;

import java.util.List;

public class zzks implements zzkq {
    private final Activity mActivity;
    private final List<String> mScopes;

    public zzks(Activity activity, List<String> scopes) {
        mActivity = activity;
        mScopes = scopes;
    }
}
