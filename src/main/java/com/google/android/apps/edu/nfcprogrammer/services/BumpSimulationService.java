package com.google.android.apps.edu.nfcprogrammer.services;

import android.app.Service;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.apps.edu.nfcprogrammer.activities.ProgrammingActivity;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;

/**
 * Service that allows the provisioner to cause a programmer to provision a device by emulating
 * what would happen if a device were tapped to the programmer.
 */
public class BumpSimulationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // A new stub is returned per bind; each call looks up the activity again, so the binder
        // never holds onto a stale activity.
        return new IBumpSimulationService.Stub() {
            @Override
            public NdefMessage simulateNfcBump(byte peerLlcpVersion) throws RemoteException {
                ProgrammingActivity instance = ProgrammingActivity.getInstance();
                // With no programming screen showing, the caller gets a null message instead of an
                // exception.
                if (instance == null) {
                    ProgrammerLogger.logd("Could not get ProgrammingActivity instance.");
                    return null;
                } else {
                    return instance.simulateBump(peerLlcpVersion);
                }
            }
        };
    }
}
