/*
 * Holds a status string and a version number, and hands parceling to
 * PlusProfileCreationResponseCreator, whose CREATOR reads the same two fields back.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class PlusProfileCreationResponse
    implements SafeParcelable
{

    public static final PlusProfileCreationResponseCreator CREATOR = new PlusProfileCreationResponseCreator();
    String status;
    final int version;

    /**
     * Package-private, so only code in this package, such as the creator, builds instances.
     */
    PlusProfileCreationResponse(int version, String status)
    {
        this.version = version;
        this.status = status;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        PlusProfileCreationResponseCreator.writeResponse(this, parcel, flags);
    }

}
