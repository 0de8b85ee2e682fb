// Stands in for the Play services client class auth.firstparty.dataservice.WebSetupConfig:
// the data that its creator WebSetupConfigCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class WebSetupConfig implements SafeParcelable {
    public static final Parcelable.Creator<WebSetupConfig> CREATOR = new WebSetupConfigCreator();
    final int version;
    final String url;

    WebSetupConfig(int version, String url) {
        this.version = version;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        WebSetupConfigCreator.zza(this, out, flags);
    }
}
