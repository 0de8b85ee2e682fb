/*
 * Converts a Permit to and from a Parcel in the SafeParcel layout, nesting PermitAccess objects
 * through their own creator. writeFields reads accessList and channelList, so it depends on
 * Permit.writeToParcel filling them first. createFromParcel collects the version, ids, type,
 * license, access list and channel list by field id, then hands them to the Permit constructor.
 * That constructor rebuilds the map and set and checks the required fields.
 */
package com.google.android.gms.auth.firstparty.proximity.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class PermitCreator implements Parcelable.Creator<Permit> {
    /**
     * Calling this directly, without going through Permit.writeToParcel, writes whatever
     * accessList and channelList last held.
     */
    static void writeFields(Permit obj, Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, obj.mVersion);
        SafeParcelWriter.writeString(out, 2, obj.permitId, false);
        SafeParcelWriter.writeString(out, 3, obj.accountId, false);
        // No field is written under id 4; type goes under id 5, and the reader below expects it
        // there.
        SafeParcelWriter.writeString(out, 5, obj.type, false);
        // The license is nested as a full SafeParcel object with its own header, written by
        // PermitAccess.writeToParcel.
        SafeParcelWriter.writeParcelable(out, 6, obj.license, flags, false);
        SafeParcelWriter.writeTypedList(out, 7, obj.accessList, false);
        SafeParcelWriter.writeStringList(out, 8, obj.channelList, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    @Override // android.os.Parcelable.Creator
    public Permit createFromParcel(Parcel source) {
        ArrayList<String> channels = null;
        int version = 0;
        // The end position bounds the loop, and nested license and list entries are read within
        // it.
        int i = SafeParcelReader.validateObjectHeader(source);
        PermitAccess license = null;
        ArrayList<PermitAccess> list = null;
        String type = null;
        String accountId = null;
        String permitId = null;
        while (source.dataPosition() < i) {
            int j = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(j)) {
                case 1:
                    version = SafeParcelReader.readInt(source, j);
                    break;
                case 2:
                    permitId = SafeParcelReader.createString(source, j);
                    break;
                case 3:
                    accountId = SafeParcelReader.createString(source, j);
                    break;
                case 5:
                    type = SafeParcelReader.createString(source, j);
                    break;
                case 6:
                    // PermitAccess.CREATOR parses the nested object, including its own header and
                    // end check.
                    license = SafeParcelReader.createParcelable(source, j, PermitAccess.CREATOR);
                    break;
                case 7:
                    list = SafeParcelReader.createTypedList(source, j, PermitAccess.CREATOR);
                    break;
                case 8:
                    // Field 8 is read back as a list, and the Permit constructor turns it into a
                    // set, dropping duplicate channel names.
                    channels = SafeParcelReader.createStringList(source, j);
                    break;
                default:
                    // Skipping unknown ids keeps the parse aligned, including for id 4, which this
                    // reader does not handle.
                    SafeParcelReader.skipUnknownField(source, j);
                    break;
            }
        }
        // Stopping anywhere other than the recorded end means a nested or plain field's length was
        // inconsistent.
        if (source.dataPosition() != i) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, source);
        }
        // If field 7 or 8 was absent, list or channels stays null and the Permit constructor
        // throws. A missing id, account, type or license is rejected by its checks.
        return new Permit(version, permitId, accountId, type, license, list, channels);
    }

    @Override // android.os.Parcelable.Creator
    public Permit[] newArray(int size) {
        return new Permit[size];
    }
}
