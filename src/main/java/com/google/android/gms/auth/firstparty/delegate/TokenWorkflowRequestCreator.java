/*
 * Converts TokenWorkflowRequest to and from the SafeParcelable layout with ten numbered fields.
 * Besides the usual app description, account and authenticator response, these include two nested
 * config objects, FACLConfig and PACLConfig. zza writes ids 1 to 10 in order inside one object
 * header. createFromParcel collects them by id into locals and calls the constructor in id order
 * once it has read exactly to the object end.
 */
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class TokenWorkflowRequestCreator implements Parcelable.Creator<TokenWorkflowRequest> {
    @Override
    public TokenWorkflowRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String accountName = null;
        AccountAuthenticatorResponse accountAuthenticatorResponse = null;
        AppDescription appDescription = null;
        Account account = null;
        boolean flag = false;
        PACLConfig pACLConfig = null;
        FACLConfig fACLConfig = null;
        String tokenType = null;
        // An empty Bundle is the default, so a parcel that omits id 4 still gives the request
        // non-null options.
        Bundle bundle = new Bundle();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Id 2 is the string the writer takes from zzVt; the reader names its local
                    // tokenType.
                    tokenType = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 5:
                    // Ids 5 and 6 hold different config types, each rebuilt through its own
                    // CREATOR. Reading id 5 with PACLConfig.CREATOR would misparse the bytes, so
                    // the pairing of id and type must match zza.
                    fACLConfig = SafeParcelReader.createParcelable(parcel, header, FACLConfig.CREATOR);
                    break;
                case 6:
                    pACLConfig = SafeParcelReader.createParcelable(parcel, header, PACLConfig.CREATOR);
                    break;
                case 7:
                    // Id 7 carries the boolean the writer takes from zzVR; it defaults to false
                    // when absent.
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    appDescription = SafeParcelReader.createParcelable(parcel, header, AppDescription.CREATOR);
                    break;
                case 9:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    accountAuthenticatorResponse = SafeParcelReader.createParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // If a nested object read past its recorded size, the position ends beyond end, and the
        // method throws instead of building a request from corrupt data.
        if (parcel.dataPosition() == end) {
            return new TokenWorkflowRequest(version, tokenType, accountName, bundle, fACLConfig, pACLConfig, flag, appDescription, account, accountAuthenticatorResponse);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public TokenWorkflowRequest[] newArray(int i) {
        return new TokenWorkflowRequest[i];
    }

    static void zza(TokenWorkflowRequest tokenWorkflowRequest, Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, tokenWorkflowRequest.version);
        SafeParcelWriter.writeString(parcel, 2, tokenWorkflowRequest.zzVt, false);
        SafeParcelWriter.writeString(parcel, 3, tokenWorkflowRequest.accountName, false);
        SafeParcelWriter.writeBundle(parcel, 4, tokenWorkflowRequest.options, false);
        // Ids 5 and 6 come from zzVu and zzVv and are written with the caller's flags i. The
        // reader expects FACLConfig at id 5 and PACLConfig at id 6.
        SafeParcelWriter.writeParcelable(parcel, 5, tokenWorkflowRequest.zzVu, i, false);
        SafeParcelWriter.writeParcelable(parcel, 6, tokenWorkflowRequest.zzVv, i, false);
        SafeParcelWriter.writeBoolean(parcel, 7, tokenWorkflowRequest.zzVR);
        SafeParcelWriter.writeParcelable(parcel, 8, tokenWorkflowRequest.callingAppDescription, i, false);
        SafeParcelWriter.writeParcelable(parcel, 9, tokenWorkflowRequest.account, i, false);
        SafeParcelWriter.writeParcelable(parcel, 10, tokenWorkflowRequest.amResponse, i, false);
        // Closing the header fills in the total payload size that createFromParcel later turns
        // into end.
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
