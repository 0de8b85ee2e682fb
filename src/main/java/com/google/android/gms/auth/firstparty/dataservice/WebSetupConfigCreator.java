/*
 * Turns a WebSetupConfig into the SafeParcelable layout and back. zza writes an object header,
 * then field 1 (version) and field 2 (url), and closes the header. createFromParcel walks the same
 * numbered fields until it reaches the header's end. The reader matches values by id, not by
 * position, so both sides must keep the same id for each field.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class WebSetupConfigCreator implements Parcelable.Creator<WebSetupConfig> {
    @Override
    public WebSetupConfig createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String url = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    url = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reaching exactly end means every field was consumed. A field that read past end leaves
        // the position beyond it, which throws ParseException instead of returning a half-read
        // object.
        if (parcel.dataPosition() == end) {
            return new WebSetupConfig(version, url);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public WebSetupConfig[] newArray(int i) {
        return new WebSetupConfig[i];
    }

    /**
     * finishObjectHeader goes back to headerStart and fills in the payload size, so it must come
     * after every field write.
     */
    static void zza(WebSetupConfig webSetupConfig, Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, webSetupConfig.version);
        SafeParcelWriter.writeString(parcel, 2, webSetupConfig.url, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
