/*
 * Serializes PostSignInData as a SafeParcel object with a version int (id 1), an Intent (id 2) and
 * a PendingIntent (id 3). The two nested objects are written through their own parcelling and read
 * back with Intent.CREATOR and PendingIntent.CREATOR, each limited to its field's size. The reader
 * loops over field headers until the end offset, then checks that it landed exactly there before
 * building the object.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PostSignInDataCreator implements Parcelable.Creator<PostSignInData> {
    static void writePostSignInData(PostSignInData target, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, target.version);
        // Field 2 holds the intent and field 3 the pending intent. The reader relies on this
        // mapping: reading either with the other's CREATOR would misread the data.
        SafeParcelWriter.writeParcelable(dest, 2, target.postSignInForeignIntent, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, target.accountInstallationCompletionAction, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public PostSignInData createFromParcel(Parcel source) {
        // Both nested objects default to null, so a parcel that omits them yields null fields and
        // not an exception.
        PendingIntent pendingIntent = null;
        int sourcePosition = SafeParcelReader.validateObjectHeader(source);
        int version = 0;
        Intent intent = null;
        while (source.dataPosition() < sourcePosition) {
            int rawInt = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(rawInt)) {
                case 1:
                    version = SafeParcelReader.readInt(source, rawInt);
                    break;
                case 2:
                    intent = SafeParcelReader.createParcelable(source, rawInt, Intent.CREATOR);
                    break;
                case 3:
                    // A PendingIntent is read through its own CREATOR, within the byte span its
                    // field header gives.
                    pendingIntent = SafeParcelReader.createParcelable(source, rawInt, PendingIntent.CREATOR);
                    break;
                default:
                    // Unrecognised ids are skipped by size, which keeps the reader aligned on the
                    // next header.
                    SafeParcelReader.skipUnknownField(source, rawInt);
                    break;
            }
        }
        // Reading past the end offset means a nested object consumed more than its object allowed,
        // so an exception is thrown.
        if (source.dataPosition() != sourcePosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + sourcePosition, source);
        }
        return new PostSignInData(version, intent, pendingIntent);
    }

    @Override
    public PostSignInData[] newArray(int size) {
        return new PostSignInData[size];
    }
}
