// Stand-in for the Play services client class of the same name: one API that a GoogleApiClient
// connects to, with the key under which the client builds that API's client (null: none).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.IBinder;

import java.util.function.Function;

public final class Api<O> {
    /** The connection-side client of one API, built by a connected GoogleApiClient. */
    public interface Client {
    }

    /** Builds the client of an API; one key per API. */
    public static final class ClientKey<C extends Client> {
        final Function<Context, C> mBuilder;

        public ClientKey(Function<Context, C> builder) {
            mBuilder = builder;
        }
    }

    /** Describes the bound service of an API: its interface descriptor and start action. */
    public interface zza<T> {
        String getServiceDescriptor();

        String getStartServiceAction();

        T zzZ(IBinder binder);

        void zza(int connectionState, T service);
    }

    final ClientKey<?> mClientKey;

    public Api(ClientKey<?> clientKey) {
        mClientKey = clientKey;
    }
}
