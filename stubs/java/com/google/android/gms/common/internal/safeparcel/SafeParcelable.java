// Stands in for the Play services client interface SafeParcelable: a Parcelable written in the
// SafeParcel format of SafeParcelWriter.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
