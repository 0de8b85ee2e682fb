// Stands in for the Play services client interface PendingResult: the result of an API call
// that completes later.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public interface PendingResult<R extends Result> {
    /** Told the status of the call when it completes. */
    interface BatchCallback {
        void onComplete(Status status);
    }

    void addBatchCallback(BatchCallback callback);

    /** Blocks until the call completes, or gives a failed result after the time. */
    R await(long time, TimeUnit unit);
}
