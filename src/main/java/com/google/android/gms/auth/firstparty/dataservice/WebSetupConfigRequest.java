/*
 * Holds the calling app's description plus a version number so they can be passed as a Parcel.
 * writeToParcel hands the work to WebSetupConfigRequestCreator.zza, and the static CREATOR
 * rebuilds instances through the same package-private constructor.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class WebSetupConfigRequest implements SafeParcelable {
    /**
     * Android looks up a public static field named CREATOR when unparcelling, so this field must
     * keep that name and stay public.
     */
    public static final WebSetupConfigRequestCreator CREATOR = new WebSetupConfigRequestCreator();
    public final AppDescription callingAppDescription;
    final int version;

    WebSetupConfigRequest(int i, AppDescription appDescription) {
        this.version = i;
        // The constructor passes the description through Preconditions.checkNotNull; every construction, including
        // unparcelling, goes through this call.
        this.callingAppDescription = Preconditions.checkNotNull(appDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        WebSetupConfigRequestCreator.zza(this, parcel, i);
    }
}
