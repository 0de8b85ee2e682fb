// Stands in for the Play services client class internal.FacebookSignInClient: the Facebook sign-in client, made
// for an activity and the scopes it asks for (neither is kept, as nothing here reads them).
package com.google.android.gms.internal;

import android.app.Activity;

import java.util.List;

public class FacebookSignInClient implements IdProviderClient {
    public FacebookSignInClient(Activity activity, List<String> scopes) {
    }
}
