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
    private final String zzarw;
    private final long zzaqH;
    private final String zzarq;
    private final String zzarv;
    private final int zzarr;
    private final List<String> zzars;
    private final long zzaqP;
    private final String zzart;
    private final float zzarx;
    private int zzaqI;
    private int zzaru;
    private long zzaqR;

    /**
     * Constructor used when reading the event from a parcel.
     */
    WakeLockEvent(int versionCode, long timeMillis, int eventType, String wakelockName, int wakelockType,
                  List<String> callingPackages, String eventKey, long elapsedRealtime, int deviceState,
                  String secondaryWakeLockName, String hostPackageName, float beginPowerPercentage) {
        mVersionCode = versionCode;
        zzaqH = timeMillis;
        zzaqI = eventType;
        zzarq = wakelockName;
        zzarv = secondaryWakeLockName;
        zzarr = wakelockType;
        // zzaqR does not come from the constructor arguments and WakeLockEventCreator never writes
        // it, so every event built here holds -1.
        zzaqR = -1L;
        zzars = callingPackages;
        zzart = eventKey;
        zzaqP = elapsedRealtime;
        zzaru = deviceState;
        zzarw = hostPackageName;
        zzarx = beginPowerPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets the type of the event.
     */
    public int getEventType() {
        return zzaqI;
    }

    /**
     * Gets the wall clock time of the event
     */
    public long getTimeMillis() {
        return zzaqH;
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
        return zzart;
    }

    /**
     * Returns the elapsed-realtime value, which WakeLockEventCreator writes as field 8.
     */
    public long zzoF() {
        return zzaqP;
    }

    /**
     * Gets the name of the WakeLock
     */
    public String zzoH() {
        return zzarq;
    }

    /**
     * Gets the secondary name of the WakeLock
     */
    public String zzoI() {
        return zzarv;
    }

    /**
     * Gets the type of the WakeLock
     */
    public int zzoJ() {
        return zzarr;
    }

    /**
     * Gets the calling packages
     */
    public List<String> zzoK() {
        return zzars;
    }

    /**
     * Gets the state of the device
     */
    public int zzoL() {
        return zzaru;
    }

    /**
     * Gets the host package name
     */
    public String zzoM() {
        return zzarw;
    }

    /**
     * Gets the power percentage at the beginning of the event
     */
    public float zzoN() {
        return zzarx;
    }
}
