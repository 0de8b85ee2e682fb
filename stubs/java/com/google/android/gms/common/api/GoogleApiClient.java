// Stand-in for the Play services client class of the same name. Play services is a host program
// here: connecting succeeds when its package is installed on the device (the PackageManager
// says), and the callbacks arrive on the main thread as they would from the service. A connected
// client builds the client of each added API that has one and runs API calls against it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context mContext;
        private final List<Api<?>> mApis = new ArrayList<>();
        private final List<ConnectionCallbacks> mCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> mFailedListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder addApi(Api<?> api) {
            mApis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mFailedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    private final Context mContext;
    private final List<Api<?>> mApis;
    private final List<ConnectionCallbacks> mCallbacks;
    private final List<OnConnectionFailedListener> mFailedListeners;
    private final Map<Api.ClientKey<?>, Api.Client> mClients = new ConcurrentHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ApiCalls.ApiCall<?, ?>> mPending = new ArrayList<>();
    private volatile boolean mConnected;
    private boolean mConnecting;

    private GoogleApiClient(Builder builder) {
        mContext = builder.mContext;
        mApis = builder.mApis;
        mCallbacks = builder.mCallbacks;
        mFailedListeners = builder.mFailedListeners;
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public synchronized void connect() {
        mConnecting = true;
        mHandler.post(() -> {
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
            if (status == ConnectionResult.SUCCESS) {
                for (Api<?> api : mApis) {
                    if (api.mClientKey != null) {
                        mClients.put(api.mClientKey, api.mClientKey.mBuilder.apply(mContext));
                    }
                }
                mConnected = true;
                for (ConnectionCallbacks callbacks : mCallbacks) {
                    callbacks.onConnected(null);
                }
            } else {
                ConnectionResult result = new ConnectionResult(status, null);
                for (OnConnectionFailedListener listener : mFailedListeners) {
                    listener.onConnectionFailed(result);
                }
            }
            runPending();
        });
    }

    public void disconnect() {
        mConnected = false;
        mClients.clear();
    }

    /**
     * Runs the call against the client of its API; a call made while connecting waits for the
     * connection. It fails when that API is not connected.
     */
    public synchronized <A extends Api.Client, R extends Result, T extends ApiCalls.ApiCall<R, A>> T zza(
            T call) {
        if (mConnecting) {
            mPending.add(call);
        } else {
            call.run(mConnected ? mClients.get(call.mClientKey) : null);
        }
        return call;
    }

    private synchronized void runPending() {
        mConnecting = false;
        for (ApiCalls.ApiCall<?, ?> call : mPending) {
            call.run(mConnected ? mClients.get(call.mClientKey) : null);
        }
        mPending.clear();
    }
}
