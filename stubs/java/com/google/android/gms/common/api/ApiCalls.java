// Stands in for the Play services client class common.api.ApiCalls: ApiCalls.ApiCall is an API
// call that a GoogleApiClient runs against the client of its API, and the PendingResult of that
// call.
package com.google.android.gms.common.api;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ApiCalls {
    public abstract static class ApiCall<R extends Result, A extends Api.Client>
            implements PendingResult<R> {
        /** Status codes of the failures the call itself detects. */
        static final int NOT_CONNECTED = 17, INTERNAL_ERROR = 8, TIMEOUT = 15;

        final Api.ClientKey<A> mClientKey;
        private final CountDownLatch mDone = new CountDownLatch(1);
        private final List<BatchCallback> mCallbacks = new ArrayList<>();
        private R mResult;

        protected ApiCall(Api.ClientKey<A> clientKey, GoogleApiClient client) {
            mClientKey = clientKey;
        }

        protected abstract R createFailedResult(Status status);

        /** Runs the call on the API's client; the call sets the result when it completes. */
        protected abstract void zza(A client) throws RemoteException;

        @SuppressWarnings("unchecked")
        void run(Api.Client client) {
            if (client == null) {
                setResult(createFailedResult(new Status(NOT_CONNECTED, "API not connected")));
                return;
            }
            try {
                zza((A) client);
            } catch (RemoteException e) {
                setResult(createFailedResult(new Status(INTERNAL_ERROR, e.toString())));
            }
        }

        /** Completes the call; a second result is ignored. */
        public final void setResult(R result) {
            List<BatchCallback> callbacks;
            synchronized (this) {
                if (mResult != null) {
                    return;
                }
                mResult = result;
                callbacks = new ArrayList<>(mCallbacks);
            }
            for (BatchCallback callback : callbacks) {
                callback.onComplete(result.getStatus());
            }
            mDone.countDown();
        }

        @Override
        public void addBatchCallback(BatchCallback callback) {
            synchronized (this) {
                if (mResult == null) {
                    mCallbacks.add(callback);
                    return;
                }
            }
            callback.onComplete(mResult.getStatus());
        }

        @Override
        public R await(long time, TimeUnit unit) {
            try {
                if (mDone.await(time, unit)) {
                    return mResult;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return createFailedResult(new Status(TIMEOUT, "Timed out"));
        }
    }
}
