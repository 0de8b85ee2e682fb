/*
 * Serializes PlusProfileCreationResponse in the SafeParcel layout and rebuilds it. writeResponse
 * puts version under id 1 and status under id 2 inside one object header. createFromParcel reads
 * fields until the header's end and keys each one by id, so the order of fields in the parcel does
 * not matter.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PlusProfileCreationResponseCreator
    implements Parcelable.Creator<PlusProfileCreationResponse>
{

    public PlusProfileCreationResponseCreator()
    {
    }

    static void writeResponse(PlusProfileCreationResponse response, Parcel out, int flags)
    {
        int startPos = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, response.version);
        // Because the last argument is false, a null status is left out rather than written, and
        // the reader then keeps its null default.
        SafeParcelWriter.writeString(out, 2, response.status, false);
        SafeParcelWriter.finishObjectHeader(out, startPos);
    }

    public PlusProfileCreationResponse createFromParcel(Parcel in)
    {
        int version = 0;
        String status = null;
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
                status = SafeParcelReader.createString(in, header);
                break;
            default:
                // Ids other than 1 and 2 are stepped over by their recorded size, so a parcel that
                // carries extra fields still parses.
                SafeParcelReader.skipUnknownField(in, header);
                break;
            }
        }
        if (in.dataPosition() != endPos)
        {
            throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(endPos).toString(), in);
        } else
        {
            return new PlusProfileCreationResponse(version, status);
        }
    }

    public PlusProfileCreationResponse[] newArray(int size)
    {
        return new PlusProfileCreationResponse[size];
    }
}
