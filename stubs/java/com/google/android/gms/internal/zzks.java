// Stands in for the Play services client class internal.zzks: the Facebook sign-in client, made
// for an activity and the scopes it asks for (neither is kept, as nothing here reads them).
package com.google.android.gms.internal;

import android.app.Activity;

import java.util.List;

public class zzks implements zzkq {
    public zzks(Activity activity, List<String> scopes) {
    }
}
