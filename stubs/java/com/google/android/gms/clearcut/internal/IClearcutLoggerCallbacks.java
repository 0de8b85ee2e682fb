// Stands in for the Play services client interface clearcut.internal.IClearcutLoggerCallbacks:
// how the Clearcut service answers a logged event. Stub is the binder side the client implements.
package com.google.android.gms.clearcut.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface IClearcutLoggerCallbacks extends IInterface {
    void onLogEvent(Status status) throws RemoteException;

    /**
     * Lacks the onTransact of the Play services Stub, so remote calls never reach onLogEvent.
     */
    abstract class Stub extends Binder implements IClearcutLoggerCallbacks {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
