// Stands in for a Play services client class: the base of a client bound to a Play services
// service. The tree only declares a subclass (DelegatingServiceClient), so this holds the members
// that subclass overrides.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BoundServiceClient<T extends IInterface> {
    /**
     * Unlike Play services, stores no argument and binds nothing.
     */
    protected BoundServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
    }

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();

    /** The service interface over the bound binder. */
    protected abstract T zzZ(IBinder binder);

    /** Told each change of the connection state. */
    protected abstract void zzc(int connectionState, T service);
}
