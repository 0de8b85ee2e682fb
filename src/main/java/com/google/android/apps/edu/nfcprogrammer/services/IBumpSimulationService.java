// The hand-written form of the AIDL interface: NdefMessage simulateNfcBump(byte peerLlcpVersion);
package com.google.android.apps.edu.nfcprogrammer.services;

import android.nfc.NdefMessage;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Lets the provisioner or a test harness make the programmer act as if a device had been tapped.
 */
public interface IBumpSimulationService extends IInterface {
    /**
     * Simulates a bump by a device with the given LLCP version.
     *
     * @return the message pushed to the device, or null if no programming screen is showing
     */
    NdefMessage simulateNfcBump(byte peerLlcpVersion) throws RemoteException;

    /** The Binder that receives the calls in the service. */
    abstract class Stub extends Binder implements IBumpSimulationService {
        private static final String DESCRIPTOR =
                "com.google.android.apps.edu.nfcprogrammer.services.IBumpSimulationService";
        /**
         * Both the switch in onTransact and Proxy use this code, so a call made on one side
         * reaches the matching case on the other.
         */
        static final int TRANSACTION_simulateNfcBump = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object in the same
            // process, so asInterface then skips the proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /** @return the local object in the same process, else a proxy that calls the binder. */
        public static IBumpSimulationService asInterface(IBinder binder) {
            if (binder == null) {
                // A null binder gives a null interface rather than a proxy around nothing.
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IBumpSimulationService
                    ? (IBumpSimulationService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_simulateNfcBump:
                    // The token must be read before the argument, since Proxy writes it first with
                    // writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    NdefMessage result = simulateNfcBump(data.readByte());
                    // Proxy calls readException before it reads the result, so this marker must
                    // come first.
                    reply.writeNoException();
                    if (result != null) {
                        // The 1 or 0 tells Proxy whether a message follows, and 0 becomes a null
                        // return.
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBumpSimulationService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public NdefMessage simulateNfcBump(byte peerLlcpVersion) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByte(peerLlcpVersion);
                    mRemote.transact(TRANSACTION_simulateNfcBump, data, reply, 0);
                    reply.readException();
                    // Reads in the order onTransact writes: the exception marker, the presence
                    // flag, then the message.
                    return reply.readInt() != 0
                            ? NdefMessage.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // This is in finally so both parcels go back to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
