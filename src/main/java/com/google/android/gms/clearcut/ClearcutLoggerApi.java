/*
 * Declares one asynchronous call that logs a LogEventParcelable through a GoogleApiClient and
 * returns a PendingResult carrying its Status.
 */
package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface ClearcutLoggerApi
{

    public abstract PendingResult<Status> logEventAsync(GoogleApiClient apiClient, LogEventParcelable event);
}
