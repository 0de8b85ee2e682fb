/*
 * Writes ScopeDetail into a Parcel and reads it back in the SafeParcel layout. Ids 1 to 8 stand
 * for version, description, detail, iconBase64, paclPickerDataBase64, service, warnings and
 * friendPickerData. writeDetail wraps the fields in one object header. createFromParcel loops
 * until that header's end and dispatches on each field's id. The nested FACLData is written
 * through its own writeToParcel and read back through FACLData.CREATOR.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class ScopeDetailCreator
    implements Parcelable.Creator<ScopeDetail>
{

    public ScopeDetailCreator()
    {
    }

    static void writeDetail(ScopeDetail detail, Parcel out, int flags)
    {
        int startPos = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, detail.version);
        SafeParcelWriter.writeString(out, 2, detail.description, false);
        SafeParcelWriter.writeString(out, 3, detail.detail, false);
        SafeParcelWriter.writeString(out, 4, detail.iconBase64, false);
        SafeParcelWriter.writeString(out, 5, detail.paclPickerDataBase64, false);
        SafeParcelWriter.writeString(out, 6, detail.service, false);
        // Because the last argument is false, a null list is omitted. The reader then returns an
        // empty list rather than null, so a null warnings field does not survive the round trip.
        SafeParcelWriter.writeStringList(out, 7, detail.warnings, false);
        // flags is passed on to the nested object's own writing. A null friendPickerData is
        // omitted and reads back as null.
        SafeParcelWriter.writeParcelable(out, 8, detail.friendPickerData, flags, false);
        SafeParcelWriter.finishObjectHeader(out, startPos);
    }

    public ScopeDetail createFromParcel(Parcel in)
    {
        int version = 0;
        String description = null;
        String detail = null;
        String iconBase64 = null;
        String paclPickerDataBase64 = null;
        String service = null;
        // Unlike the other fields, this default is an empty list, so callers get an empty list
        // instead of null when id 7 is absent.
        ArrayList<String> warnings = new ArrayList<>();
        FACLData friendPickerData = null;
        int endPos = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < endPos)
        {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header))
            {
            case 1:
                version = SafeParcelReader.readInt(in, header);
                break;
            case 2:
                description = SafeParcelReader.createString(in, header);
                break;
            case 3:
                detail = SafeParcelReader.createString(in, header);
                break;
            case 4:
                iconBase64 = SafeParcelReader.createString(in, header);
                break;
            case 5:
                paclPickerDataBase64 = SafeParcelReader.createString(in, header);
                break;
            case 6:
                service = SafeParcelReader.createString(in, header);
                break;
            case 7:
                warnings = SafeParcelReader.createStringList(in, header);
                break;
            case 8:
                // The nested object is read within its field's recorded size, and the loop then
                // continues at the next header.
                friendPickerData = SafeParcelReader.createParcelable(in, header, FACLData.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(in, header);
                break;
            }
        }
        if (in.dataPosition() != endPos)
        {
            throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(endPos).toString(), in);
        } else
        {
            return new ScopeDetail(version, description, detail, iconBase64, paclPickerDataBase64, service, warnings, friendPickerData);
        }
    }

    public ScopeDetail[] newArray(int size)
    {
        return new ScopeDetail[size];
    }
}
