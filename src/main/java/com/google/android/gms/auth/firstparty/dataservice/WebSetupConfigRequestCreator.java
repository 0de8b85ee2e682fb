/*
 * Reads and writes WebSetupConfigRequest in SafeParcelable form: field 1 is the version and field
 * 2 is the nested AppDescription, written with its own parcel routine. createFromParcel gathers
 * the fields into locals. It builds the request only once the loop has ended exactly at the object
 * end.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class WebSetupConfigRequestCreator implements Parcelable.Creator<WebSetupConfigRequest> {
    @Override
    public WebSetupConfigRequest createFromParcel(Parcel parcel) {
        // end is the absolute position where this object's payload stops. If the payload begins at
        // 100 and its header declares 60 bytes, end is 160.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        AppDescription appDescription = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // If field 2 never appears, appDescription stays null and the request
                    // constructor's not-null check throws, so a parcel without a description
                    // cannot produce a request.
                    appDescription = SafeParcelReader.createParcelable(parcel, header, AppDescription.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new WebSetupConfigRequest(version, appDescription);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public WebSetupConfigRequest[] newArray(int i) {
        return new WebSetupConfigRequest[i];
    }

    static void zza(WebSetupConfigRequest webSetupConfigRequest, Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, webSetupConfigRequest.version);
        // The flags argument i is passed down so the nested AppDescription writes itself with the
        // same flags the caller gave.
        SafeParcelWriter.writeParcelable(parcel, 2, webSetupConfigRequest.callingAppDescription, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
