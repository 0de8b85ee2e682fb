package com.google.android.apps.edu.nfcprogrammer.activities;

import android.os.AsyncTask;

import com.google.android.gms.auth.GoogleAuthException;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link NavDrawerActivity} that talks to Google Drive: each {@link DriveRequest} does its
 * network work on a background thread and hands the result to the UI thread.
 */
public abstract class DriveActivity extends NavDrawerActivity {

    /** Drive could not be reached or answered with an error. */
    static final int REQUEST_FAIL_REASON_UNKNOWN = 0;

    /**
     * The organization's device policy keeps this device from Drive (error_drive_devicepolicy).
     * No failure seen here is known to mean that, so nothing reports it yet.
     */
    static final int REQUEST_FAIL_REASON_DEVICE_POLICY = 1;

    /**
     * One call to Drive.
     *
     * @param <T> the result type
     */
    public interface DriveRequest<T> {
        /** Does the Drive work. Runs on a background thread. */
        T doDriveProcessing() throws IOException;

        /** Uses the result. Runs on the UI thread, and only if the Drive work succeeded. */
        void doPostProcessing(T result);
    }

    /** The requests that have not finished yet. Touched on the UI thread only. */
    private final Set<AsyncTask<?, ?, ?>> mTasks = new HashSet<>();

    /** Runs the request; a failure is reported to requestFailed or authorizationFailed. */
    protected <T> void makeDriveRequest(final DriveRequest<T> request) {
        AsyncTask<Void, Void, T> task = new AsyncTask<Void, Void, T>() {
            // Written on the background thread and read in onPostExecute. AsyncTask makes that
            // write visible on the UI thread.
            private IOException mError;

            @Override
            protected T doInBackground(Void... ignore) {
                try {
                    return request.doDriveProcessing();
                } catch (IOException e) {
                    mError = e;
                    // The null result is never passed on, since mError is set.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(T result) {
                // Removed first, so the set holds only tasks that have not finished.
                mTasks.remove(this);
                if (mError == null) {
                    request.doPostProcessing(result);
                } else if (mError.getCause() instanceof GoogleAuthException) {
                    // DriveWrapper hands token failures on as the cause of an IOException. A
                    // user-recoverable one is one too (EduStudentAccountVerifier counts it so).
                    authorizationFailed();
                } else {
                    requestFailed(REQUEST_FAIL_REASON_UNKNOWN);
                }
            }

            @Override
            protected void onCancelled(T result) {
                // After cancel, onCancelled runs instead of onPostExecute, so a cancelled request
                // reaches neither doPostProcessing nor the failure callbacks.
                mTasks.remove(this);
            }
        };
        mTasks.add(task);
        // The thread pool lets requests run in parallel rather than on AsyncTask's default serial
        // executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Cancels every pending request; their results are dropped. */
    void cancelAllTasks() {
        // onCancelled is posted later, not called from cancel(), so the set is not modified while
        // this loop runs. Its later remove finds nothing.
        for (AsyncTask<?, ?, ?> task : mTasks) {
            task.cancel(true);
        }
        mTasks.clear();
    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy, so no result reaches a destroyed activity.
        cancelAllTasks();
        super.onDestroy();
    }

    /** Called when a request failed, with one of the REQUEST_FAIL_REASON_ constants. */
    protected abstract void requestFailed(int reason);

    /** Called when no token could be had for the admin account. */
    protected abstract void authorizationFailed();
}
