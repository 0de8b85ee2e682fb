package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

/**
 * This class represents a logged WakeLock event.
 */
public final class WakeLockEvent implements SafeParcelable {
    /**
     * WakeLockEventCreator both writes and reads this class; a field added here has to be given an
     * id there in both directions.
     */
    public static final Parcelable.Creator<WakeLockEvent> CREATOR = new WakeLockEventCreator();
    /**
     * Package-private so that WakeLockEventCreator can write it directly as field 1.
     */
    final int mVersionCode;
    private final String mHostPackageName;
    private final long mTimeMillis;
    private final String mWakeLockName;
    private final String mSecondaryWakeLockName;
    private final int mWakeLockType;
    private final List<String> mCallingPackages;
    private final long mElapsedRealtime;
    private final String mEventKey;
    private final float mBeginPowerPercentage;
    private int mEventType;
    private int mDeviceState;
    private long zzaqR;

    /**
     * Constructor used when reading the event from a parcel.
     */
    WakeLockEvent(int versionCode, long timeMillis, int eventType, String wakelockName, int wakelockType,
                  List<String> callingPackages, String eventKey, long elapsedRealtime, int deviceState,
                  String secondaryWakeLockName, String hostPackageName, float beginPowerPercentage) {
        mVersionCode = versionCode;
        mTimeMillis = timeMillis;
        mEventType = eventType;
        mWakeLockName = wakelockName;
        mSecondaryWakeLockName = secondaryWakeLockName;
        mWakeLockType = wakelockType;
        // zzaqR does not come from the constructor arguments and WakeLockEventCreator never writes
        // it, so every event built here holds -1.
        zzaqR = -1L;
        mCallingPackages = callingPackages;
        mEventKey = eventKey;
        mElapsedRealtime = elapsedRealtime;
        mDeviceState = deviceState;
        mHostPackageName = hostPackageName;
        mBeginPowerPercentage = beginPowerPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the type of the event.
     */
    public int getEventType() {
        return mEventType;
    }

    /**
     * Gets the wall clock time of the event
     */
    public long getTimeMillis() {
        return mTimeMillis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field ids are fixed in WakeLockEventCreator.writeToParcel and must match the ids
        // WakeLockEventCreator.readWakeLockEvent reads. Add or renumber fields in both methods
        // together.
        WakeLockEventCreator.writeToParcel(this, parcel, flags);
    }

    /**
     * Gets the event key.
     */
    public String zzoD() {
        return mEventKey;
    }

    /**
     * Returns the elapsed-realtime value, which WakeLockEventCreator writes as field 8.
     */
    public long zzoF() {
        return mElapsedRealtime;
    }

    /**
     * Gets the name of the WakeLock
     */
    public String zzoH() {
        return mWakeLockName;
    }

    /**
     * Gets the secondary name of the WakeLock
     */
    public String zzoI() {
        return mSecondaryWakeLockName;
    }

    /**
     * Gets the type of the WakeLock
     */
    public int zzoJ() {
        return mWakeLockType;
    }

    /**
     * Gets the calling packages
     */
    public List<String> zzoK() {
        return mCallingPackages;
    }

    /**
     * Gets the state of the device
     */
    public int zzoL() {
        return mDeviceState;
    }

    /**
     * Gets the host package name
     */
    public String zzoM() {
        return mHostPackageName;
    }

    /**
     * Gets the power percentage at the beginning of the event
     */
    public float zzoN() {
        return mBeginPowerPercentage;
    }
}
