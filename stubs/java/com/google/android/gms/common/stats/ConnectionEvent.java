// Stands in for the Play services client class common.stats.ConnectionEvent:
// the data that its creator ConnectionEventCreator writes and reads.
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ConnectionEvent implements SafeParcelable {
    public static final Parcelable.Creator<ConnectionEvent> CREATOR = new ConnectionEventCreator();
    final int mVersionCode;
    private final long mTimeMillis;
    private final int mEventType;
    private final String mHostComponentName;
    private final String mTargetProcessName;
    private final String mTargetComponentName;
    private final String mCallingComponentName;
    private final String mConnectionKey;
    private final String mEventKey;
    private final long mElapsedRealtime;
    private final long mStartStopEventBytes;

    public ConnectionEvent(long timeMillis, int eventType, String hostComponentName,
            String targetProcessName, String targetComponentName, String callingComponentName,
            String connectionKey, String eventKey, long elapsedRealtime, long startStopEventBytes) {
        this(1, timeMillis, eventType, hostComponentName, targetProcessName, targetComponentName,
                callingComponentName, connectionKey, eventKey, elapsedRealtime, startStopEventBytes);
    }

    ConnectionEvent(int mVersionCode, long timeMillis, int eventType, String hostComponentName,
            String targetProcessName, String targetComponentName, String callingComponentName,
            String connectionKey, String eventKey, long elapsedRealtime, long startStopEventBytes) {
        this.mVersionCode = mVersionCode;
        this.mTimeMillis = timeMillis;
        this.mEventType = eventType;
        this.mHostComponentName = hostComponentName;
        this.mTargetProcessName = targetProcessName;
        this.mTargetComponentName = targetComponentName;
        this.mCallingComponentName = callingComponentName;
        this.mConnectionKey = connectionKey;
        this.mEventKey = eventKey;
        this.mElapsedRealtime = elapsedRealtime;
        this.mStartStopEventBytes = startStopEventBytes;
    }

    public long getTimeMillis() {
        return mTimeMillis;
    }

    public int getEventType() {
        return mEventType;
    }

    public String zzoy() {
        return mHostComponentName;
    }

    public String zzoz() {
        return mTargetProcessName;
    }

    public String zzoA() {
        return mTargetComponentName;
    }

    public String zzoB() {
        return mCallingComponentName;
    }

    public String zzoC() {
        return mConnectionKey;
    }

    public String zzoD() {
        return mEventKey;
    }

    public long zzoF() {
        return mElapsedRealtime;
    }

    public long zzoE() {
        return mStartStopEventBytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ConnectionEventCreator.writeToParcel(this, out, flags);
    }
}
