/*
 * Converts PACLConfig objects to and from a Parcel in the SafeParcel layout. writeConfig puts
 * three numbered fields inside one object header, and createFromParcel walks that frame field by
 * field to rebuild the object. Field ids are 1 for version, 2 for visibleActions and 3 for pacl,
 * and they must match on both sides, because the reader chooses a target only by id.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PACLConfigCreator implements Parcelable.Creator<PACLConfig>
{
    static void writeConfig(PACLConfig config, Parcel out, int flags)
    {
        // The header opened here is closed by finishObjectHeader, which records the total size
        // that the reader later uses as endPos.
        int startPos = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, config.version);
        SafeParcelWriter.writeString(out, 2, config.visibleActions, false);
        SafeParcelWriter.writeString(out, 3, config.pacl, false);
        SafeParcelWriter.finishObjectHeader(out, startPos);
    }

    @Override
    public PACLConfig createFromParcel(Parcel in)
    {
        // Fields missing from the parcel keep these defaults, so an omitted string arrives as null
        // and a missing version as 0.
        int version = 0;
        String visibleActions = null;
        String pacl = null;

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
                visibleActions = SafeParcelReader.createString(in, header);
                break;
            case 3:
                pacl = SafeParcelReader.createString(in, header);
                break;
            default :
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Only an exact match is accepted. Going past endPos means a field's recorded size ran
        // beyond the object's frame.
        if (in.dataPosition() != endPos)
        {
            throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(endPos).toString(), in);
        } else
        {
            return new PACLConfig(version, visibleActions, pacl);
        }
    }

    @Override
    public PACLConfig[] newArray(int size)
    {
        return new PACLConfig[size];
    }

}
