/*
 * A single access entry of a permit, made of a permit id, a type and a byte payload.
 * PermitAccessCreator handles the parcel form, and Permit holds these as its license and as
 * requester entries keyed by getId. Equality and hashing look at the payload's contents, not at
 * the array reference.
 */
package com.google.android.gms.auth.firstparty.proximity.data;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Arrays;

public class PermitAccess implements SafeParcelable {
    public static final PermitAccessCreator CREATOR = new PermitAccessCreator();
    final byte[] mData;
    final int mVersion;
    final String permitId;
    final String type;

    PermitAccess(int versionCode, String permitId, String type, byte[] data) {
        this.mVersion = versionCode;
        // Both strings must be non-empty and the data non-null, so a parcel missing any of fields
        // 2 to 4 fails here.
        this.permitId = Preconditions.checkNotEmpty(permitId);
        this.type = Preconditions.checkNotEmpty(type);
        this.mData = Preconditions.checkNotNull(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PermitAccess)) {
            return false;
        }
        PermitAccess other = (PermitAccess) obj;
        // Arrays.equals compares the bytes one by one, so two separate arrays with the same
        // contents count as equal.
        if (!TextUtils.equals(this.permitId, other.permitId) || !TextUtils.equals(this.type, other.type) || !Arrays.equals(this.mData, other.mData)) {
            return false;
        }
        return true;
    }

    /**
     * Permit uses this value as the key in its requester access map.
     */
    public String getId() {
        return this.permitId;
    }

    @Override
    public int hashCode() {
        // This uses the same 17/31 scheme as Permit, with Arrays.hashCode so the hash agrees with
        // the content-based equals.
        return ((((this.permitId.hashCode() + 527) * 31) + this.type.hashCode()) * 31) + Arrays.hashCode(this.mData);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PermitAccessCreator.writeFields(this, out, flags);
    }
}
