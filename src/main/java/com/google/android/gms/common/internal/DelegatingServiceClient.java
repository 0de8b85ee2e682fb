/*
 * Adapts a delegate object to BoundServiceClient by forwarding the service descriptor, the start
 * action, the binder-to-interface conversion and the connection-state callback to it. One class
 * therefore serves any interface type T the delegate supports.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class DelegatingServiceClient<T extends IInterface> extends BoundServiceClient<T> {
    private final Api.zza<T> zzapq;

    public DelegatingServiceClient(Context context, Looper looper, int serviceId, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener, ClientSettings clientSettings, Api.zza delegate) {
        // The superclass takes clientSettings before the callbacks, so the arguments are reordered
        // here.
        super(context, looper, serviceId, clientSettings, callbacks, listener);
        this.zzapq = delegate;
    }

    @Override
    protected String getServiceDescriptor() {
        return this.zzapq.getServiceDescriptor();
    }

    @Override
    protected String getStartServiceAction() {
        return this.zzapq.getStartServiceAction();
    }

    @Override
    protected T zzZ(IBinder binder) {
        return this.zzapq.zzZ(binder);
    }

    @Override
    protected void zzc(int connectionState, T iInterface) {
        // The delegate's zza receives the same state and interface unchanged.
        this.zzapq.zza(connectionState, iInterface);
    }
}
