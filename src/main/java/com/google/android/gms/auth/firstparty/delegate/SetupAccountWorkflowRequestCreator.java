/*
 * Converts SetupAccountWorkflowRequest to and from the SafeParcelable layout with fourteen
 * numbered fields, mixing booleans, strings, a string list, a bundle and nested parcelables. zza
 * writes ids 1 through 14 in order inside one object header. createFromParcel reads them back by
 * id in any order, then passes them to the constructor in id order. The order in which the locals
 * are declared does not matter; the id in each case label and the argument position in the
 * constructor call are what tie a value to its field.
 */
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class SetupAccountWorkflowRequestCreator implements Parcelable.Creator<SetupAccountWorkflowRequest> {
    @Override
    public SetupAccountWorkflowRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        // A boolean missing from the parcel defaults to false. The writer always emits ids 2, 3,
        // 7, 10 and 11, so this default only applies to parcels that lack those ids.
        boolean useImmersiveMode = false;
        ArrayList<String> arrayList = null;
        AppDescription appDescription = null;
        boolean suppressD2d = false;
        String accountType = null;
        AccountAuthenticatorResponse accountAuthenticatorResponse = null;
        boolean isCreditCardAllowed = false;
        boolean isSetupWizard = false;
        // Absent fields 12 and 13, which the writer omits when they are null, stay null.
        String purchaserName = null;
        String purchaserGaiaEmail = null;
        String accountName = null;
        boolean isMultiUser = false;
        // options defaults to an empty Bundle. The string list, app description, account type,
        // authenticator response and account name default to null when missing.
        Bundle bundle = new Bundle();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids do not follow the order the locals were declared: id 2, for example, fills
            // isMultiUser, which is declared near the end.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    isMultiUser = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    isSetupWizard = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    // createStringList returns an ArrayList, matching the local's type; the writer
                    // fills id 4 from allowedDomains.
                    arrayList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 5:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 6:
                    appDescription = SafeParcelReader.createParcelable(parcel, header, AppDescription.CREATOR);
                    break;
                case 7:
                    isCreditCardAllowed = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    accountType = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    accountAuthenticatorResponse = SafeParcelReader.createParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
                    break;
                case 10:
                    suppressD2d = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    useImmersiveMode = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    // Id 12 is the purchaser email and id 13 the purchaser name. Both are plain
                    // strings, so swapping these case labels would silently exchange them.
                    purchaserGaiaEmail = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    purchaserName = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Only an exact match with end counts. The loop exits as soon as the position reaches or
        // passes end, and only equality proves that no field ran over the object's boundary.
        if (parcel.dataPosition() == end) {
            // The arguments follow field ids 1 to 14. A new field therefore has to be added to the
            // constructor, this call, the switch and zza together.
            return new SetupAccountWorkflowRequest(version, isMultiUser, isSetupWizard, arrayList, bundle, appDescription, isCreditCardAllowed, accountType, accountAuthenticatorResponse, suppressD2d, useImmersiveMode, purchaserGaiaEmail, purchaserName, accountName);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public SetupAccountWorkflowRequest[] newArray(int i) {
        return new SetupAccountWorkflowRequest[i];
    }

    static void zza(SetupAccountWorkflowRequest setupAccountWorkflowRequest, Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, setupAccountWorkflowRequest.version);
        SafeParcelWriter.writeBoolean(parcel, 2, setupAccountWorkflowRequest.isMultiUser);
        SafeParcelWriter.writeBoolean(parcel, 3, setupAccountWorkflowRequest.isSetupWizard);
        // The list, bundle, strings and parcelables all pass false, so any of them that is null is
        // omitted and read back as the reader's default. For options that default is an empty
        // Bundle, not null.
        SafeParcelWriter.writeStringList(parcel, 4, setupAccountWorkflowRequest.allowedDomains, false);
        SafeParcelWriter.writeBundle(parcel, 5, setupAccountWorkflowRequest.options, false);
        SafeParcelWriter.writeParcelable(parcel, 6, setupAccountWorkflowRequest.callingAppDescription, i, false);
        SafeParcelWriter.writeBoolean(parcel, 7, setupAccountWorkflowRequest.isCreditCardAllowed);
        SafeParcelWriter.writeString(parcel, 8, setupAccountWorkflowRequest.accountType, false);
        SafeParcelWriter.writeParcelable(parcel, 9, setupAccountWorkflowRequest.amResponse, i, false);
        SafeParcelWriter.writeBoolean(parcel, 10, setupAccountWorkflowRequest.suppressD2d);
        SafeParcelWriter.writeBoolean(parcel, 11, setupAccountWorkflowRequest.useImmersiveMode);
        SafeParcelWriter.writeString(parcel, 12, setupAccountWorkflowRequest.purchaserGaiaEmail, false);
        SafeParcelWriter.writeString(parcel, 13, setupAccountWorkflowRequest.purchaserName, false);
        SafeParcelWriter.writeString(parcel, 14, setupAccountWorkflowRequest.accountName, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
