/*
 * Converts UpdateCredentialsWorkflowRequest to and from the SafeParcelable layout. It uses the
 * same six fields, ids and types as the confirm-credentials request in this package: version,
 * account name, app description, options bundle, Account and authenticator response. zza writes
 * the ids in order within one object header. createFromParcel reads them by id, keeps defaults for
 * missing ones, and returns only when the read stopped exactly at the object end.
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

public class UpdateCredentialsWorkflowRequestCreator implements Parcelable.Creator<UpdateCredentialsWorkflowRequest> {
    @Override
    public UpdateCredentialsWorkflowRequest createFromParcel(Parcel parcel) {
        // validateObjectHeader checks that the parcel starts with an object header and returns
        // where its payload ends; the loop below must stay within that bound.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String accountName = null;
        AppDescription appDescription = null;
        Bundle bundle = new Bundle();
        Account account = null;
        AccountAuthenticatorResponse accountAuthenticatorResponse = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The case label's id decides where a value lands: id 2 goes to accountName and id 3
            // to appDescription, matching zza.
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
                    accountAuthenticatorResponse = SafeParcelReader.createParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // Missing parcelable fields arrive as null, while options is at least an empty Bundle.
            // The constructor receives the values in id order 1 to 6.
            return new UpdateCredentialsWorkflowRequest(version, accountName, appDescription, bundle, account, accountAuthenticatorResponse);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public UpdateCredentialsWorkflowRequest[] newArray(int i) {
        // Required by Parcelable.Creator; returns an array of the given size whose slots are all
        // null.
        return new UpdateCredentialsWorkflowRequest[i];
    }

    /**
     * beginObjectHeader must come first and finishObjectHeader last, so that the recorded size
     * covers all six fields.
     */
    static void zza(UpdateCredentialsWorkflowRequest updateCredentialsWorkflowRequest, Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, updateCredentialsWorkflowRequest.version);
        SafeParcelWriter.writeString(parcel, 2, updateCredentialsWorkflowRequest.accountName, false);
        SafeParcelWriter.writeParcelable(parcel, 3, updateCredentialsWorkflowRequest.callingAppDescription, i, false);
        SafeParcelWriter.writeBundle(parcel, 4, updateCredentialsWorkflowRequest.options, false);
        SafeParcelWriter.writeParcelable(parcel, 5, updateCredentialsWorkflowRequest.account, i, false);
        SafeParcelWriter.writeParcelable(parcel, 6, updateCredentialsWorkflowRequest.amResponse, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
