/*
 * Converts ConfirmCredentialsWorkflowRequest to and from the SafeParcelable layout using six
 * numbered fields: version, account name, calling app description, options bundle, Account and
 * AccountAuthenticatorResponse. zza writes them in id order inside one object header.
 * createFromParcel reads them in whatever order they arrive, keeps defaults for missing ones and
 * passes all six to the constructor in id order. Writer and reader must keep the same id for each
 * value.
 */
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ConfirmCredentialsWorkflowRequestCreator implements Parcelable.Creator<ConfirmCredentialsWorkflowRequest> {
    @Override
    public ConfirmCredentialsWorkflowRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String accountName = null;
        AppDescription appDescription = null;
        // Starts as an empty Bundle rather than null, so a parcel without field 4 still yields a
        // request with a non-null options bundle.
        Bundle bundle = new Bundle();
        Account account = null;
        AccountAuthenticatorResponse accountAuthenticatorResponse = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    appDescription = SafeParcelReader.createParcelable(parcel, header, AppDescription.CREATOR);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 6:
                    // Read through the platform class's own CREATOR, as Account is for field 5.
                    accountAuthenticatorResponse = SafeParcelReader.createParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
                    break;
                default:
                    // An id with no case here, such as 7, is skipped by its recorded length so the
                    // fields after it still line up.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new ConfirmCredentialsWorkflowRequest(version, accountName, appDescription, bundle, account, accountAuthenticatorResponse);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public ConfirmCredentialsWorkflowRequest[] newArray(int i) {
        return new ConfirmCredentialsWorkflowRequest[i];
    }

    static void zza(ConfirmCredentialsWorkflowRequest confirmCredentialsWorkflowRequest, Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, confirmCredentialsWorkflowRequest.version);
        // With false as the last argument, a null accountName is left out of the parcel entirely
        // instead of getting a null marker. The reader then never sees id 2 and keeps its null
        // default.
        SafeParcelWriter.writeString(parcel, 2, confirmCredentialsWorkflowRequest.accountName, false);
        SafeParcelWriter.writeParcelable(parcel, 3, confirmCredentialsWorkflowRequest.callingAppDescription, i, false);
        SafeParcelWriter.writeBundle(parcel, 4, confirmCredentialsWorkflowRequest.options, false);
        SafeParcelWriter.writeParcelable(parcel, 5, confirmCredentialsWorkflowRequest.account, i, false);
        SafeParcelWriter.writeParcelable(parcel, 6, confirmCredentialsWorkflowRequest.amResponse, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
