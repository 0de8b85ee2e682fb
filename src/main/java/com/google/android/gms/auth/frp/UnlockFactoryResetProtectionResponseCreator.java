/*
 * Parcels UnlockFactoryResetProtectionResponse in the SafeParcel layout as two int fields, version
 * under id 1 and status under id 2, inside one object header. createFromParcel reads fields until
 * the header's end and builds the response from them.
 */
package com.google.android.gms.auth.frp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class UnlockFactoryResetProtectionResponseCreator
    implements Parcelable.Creator<UnlockFactoryResetProtectionResponse>
{

    public UnlockFactoryResetProtectionResponseCreator()
    {
    }

    static void writeResponse(UnlockFactoryResetProtectionResponse response, Parcel out, int flags)
    {
        int startPos = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, response.version);
        // Unlike the strings in the other creators, ints are written with no null case, so status
        // is present in every parcel this writer produces.
        SafeParcelWriter.writeInt(out, 2, response.status);
        SafeParcelWriter.finishObjectHeader(out, startPos);
    }

    public UnlockFactoryResetProtectionResponse createFromParcel(Parcel in)
    {
        int version = 0;
        // If id 2 is absent, the status reads as 0, which cannot be told apart from a written 0.
        int status = 0;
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
                status = SafeParcelReader.readInt(in, header);
                break;
            default:
                SafeParcelReader.skipUnknownField(in, header);
                break;
            }
        }
        // Ending short of endPos is impossible given the loop condition, so this check only
        // catches a last field whose size carried the position past endPos.
        if (in.dataPosition() != endPos)
        {
            throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(endPos).toString(), in);
        } else
        {
            return new UnlockFactoryResetProtectionResponse(version, status);
        }
    }

    public UnlockFactoryResetProtectionResponse[] newArray(int size)
    {
        return new UnlockFactoryResetProtectionResponse[size];
    }
}
