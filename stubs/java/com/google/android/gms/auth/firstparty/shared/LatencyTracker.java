// Stands in for the Play services client class auth.firstparty.shared.LatencyTracker:
// the data that its creator LatencyTrackerCreator writes and reads.
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class LatencyTracker implements SafeParcelable {
    public static final Parcelable.Creator<LatencyTracker> CREATOR = new LatencyTrackerCreator();
    final int mVersion;
    final String mName;
    final long startTime;
    final LatencyTracker parent;

    LatencyTracker(int mVersion, String mName, long startTime, LatencyTracker parent) {
        this.mVersion = mVersion;
        this.mName = mName;
        this.startTime = startTime;
        this.parent = parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        LatencyTrackerCreator.writeLatencyTracker(this, out, flags);
    }
}
