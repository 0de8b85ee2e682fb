// Stands in for the Play services client interface common.internal.IAccountAccessor: a binder
// interface that gives the account of a request. zza holds zzbW, its client side over a binder.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountAccessor extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

    Account getAccount() throws RemoteException;

    final class zza {
        public static IAccountAccessor zzbW(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAccountAccessor) {
                return (IAccountAccessor) local;
            }
            return new IAccountAccessor() {
                @Override
                public Account getAccount() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                        reply.readException();
                        return reply.readTypedObject(Account.CREATOR);
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }

                // A proxy generated from an AIDL interface does not override equals or hashCode,
                // but this one makes proxies over the same binder equal.
                @Override
                public boolean equals(Object o) {
                    return o instanceof IAccountAccessor && binder.equals(((IAccountAccessor) o).asBinder());
                }

                @Override
                public int hashCode() {
                    return binder.hashCode();
                }
            };
        }
    }
}
