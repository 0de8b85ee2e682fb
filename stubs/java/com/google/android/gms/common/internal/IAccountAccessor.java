// Stands in for the Play services client interface common.internal.IAccountAccessor: a binder
// interface that gives the account of a request. zza is its service side and zzbW its
// client side over a binder.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountAccessor extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

    Account getAccount() throws RemoteException;

    abstract class zza extends Binder implements IAccountAccessor {
        protected zza() {
            attachInterface(this, DESCRIPTOR);
        }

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
                        binder.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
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

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Account account = getAccount();
            reply.writeNoException();
            reply.writeTypedObject(account, 0);
            return true;
        }
    }
}
