// Stands in for the Play services client class auth.firstparty.dataservice.PostSignInData:
// the data that its creator PostSignInDataCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class PostSignInData implements SafeParcelable {
    public static final Parcelable.Creator<PostSignInData> CREATOR = new PostSignInDataCreator();
    final int version;
    final Intent postSignInForeignIntent;
    final PendingIntent accountInstallationCompletionAction;

    PostSignInData(int version, Intent postSignInForeignIntent,
            PendingIntent accountInstallationCompletionAction) {
        this.version = version;
        this.postSignInForeignIntent = postSignInForeignIntent;
        this.accountInstallationCompletionAction = accountInstallationCompletionAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PostSignInDataCreator.writePostSignInData(this, out, flags);
    }
}
