/*
 * Writes UnlockFactoryResetProtectionRequest to a Parcel and rebuilds it in the SafeParcel layout.
 * The ids are 1 for version, 2 for accountName, 3 for password and 4 for accountType. writeRequest
 * opens an object header, writes the four fields and closes it, so the header records the total
 * size. createFromParcel reads that size as endPos, assigns each field by id until it reaches
 * endPos, and then builds the request through its four-argument constructor.
 */
package com.google.android.gms.auth.frp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class UnlockFactoryResetProtectionRequestCreator
    implements Parcelable.Creator<UnlockFactoryResetProtectionRequest>
{

    public UnlockFactoryResetProtectionRequestCreator()
    {
    }

    static void writeRequest(UnlockFactoryResetProtectionRequest request, Parcel out, int flags)
    {
        int startPos = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, request.version);
        SafeParcelWriter.writeString(out, 2, request.accountName, false);
        SafeParcelWriter.writeString(out, 3, request.password, false);
        // The ids only need to match the reader's cases, not the write order. If the reader
        // swapped ids 2 and 3, the account name would land in password with no error raised.
        SafeParcelWriter.writeString(out, 4, request.accountType, false);
        SafeParcelWriter.finishObjectHeader(out, startPos);
    }

    public UnlockFactoryResetProtectionRequest createFromParcel(Parcel in)
    {
        int version = 0;
        String accountName = null;
        String password = null;
        // Missing string fields stay null, so a parcel holding only id 1 yields a request with its
        // version set and all three strings null.
        String accountType = null;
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
                accountName = SafeParcelReader.createString(in, header);
                break;
            case 3:
                password = SafeParcelReader.createString(in, header);
                break;
            case 4:
                accountType = SafeParcelReader.createString(in, header);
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
            return new UnlockFactoryResetProtectionRequest(version, accountName, password, accountType);
        }
    }

    public UnlockFactoryResetProtectionRequest[] newArray(int size)
    {
        return new UnlockFactoryResetProtectionRequest[size];
    }
}
