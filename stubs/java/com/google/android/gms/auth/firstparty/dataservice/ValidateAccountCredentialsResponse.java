// Stands in for the Play services client class auth.firstparty.dataservice.ValidateAccountCredentialsResponse:
// the data that its creator ValidateAccountCredentialsResponseCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ValidateAccountCredentialsResponse implements SafeParcelable {
    public static final Parcelable.Creator<ValidateAccountCredentialsResponse> CREATOR =
            new ValidateAccountCredentialsResponseCreator();
    final int version;
    final int status;
    final String accountId;

    ValidateAccountCredentialsResponse(int version, int status, String accountId) {
        this.version = version;
        this.status = status;
        this.accountId = accountId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ValidateAccountCredentialsResponseCreator.writeValidateAccountCredentialsResponseFields(this, out, flags);
    }
}
