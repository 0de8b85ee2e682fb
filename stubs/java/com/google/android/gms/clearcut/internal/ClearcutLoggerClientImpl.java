// Stands in for the Play services client class clearcut.internal.ClearcutLoggerClientImpl. The
// Clearcut service is a host program here: the event crosses a Parcel as it would cross to the
// service, is written to the Android log, and the service answers success.
package com.google.android.gms.clearcut.internal;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

public class ClearcutLoggerClientImpl implements Api.Client {
    static final String TAG = "ClearcutLogger";

    public ClearcutLoggerClientImpl(Context context) {
    }

    public void logEvent(IClearcutLoggerCallbacks callbacks, LogEventParcelable event)
            throws RemoteException {
        Parcel parcel = Parcel.obtain();
        LogEventParcelable received;
        try {
            event.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            received = LogEventParcelable.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
        Log.i(TAG, received.playLoggerContext.packageName + " source="
                + received.playLoggerContext.logSource + " event="
                + Base64.encodeToString(received.logEventBytes, Base64.NO_WRAP));
        callbacks.onLogEvent(new Status(0, null));
    }
}
