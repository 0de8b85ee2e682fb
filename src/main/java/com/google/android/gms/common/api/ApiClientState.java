/*
 * Declares the operations a client connection state answers to: lifecycle calls, connection
 * callbacks, and accepting an API call.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ApiClientState {
    public void begin();

    public void connect();

    public void disconnect();

    public String getName();

    public void onConnected(Bundle bundle);

    public void zza(ConnectionResult connectionResult, Api<?> api, int i);

    public void onConnectionSuspended(int i);

    /**
     * Typed on the call itself, so the caller gets back the same call type it passed in.
     */
    public <A extends Api.Client, R extends Result, T extends ApiCalls.ApiCall<R, A>> T zza(T t);
}
