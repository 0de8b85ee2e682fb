// Stand-in for the Play services client class of the same name. The feedback service is a host
// program here: what the app hands it is written to the Android log.
package com.google.android.gms.feedback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Feedback {
    public static final Api<?> API = new Api<Void>(null);
    static final String TAG = "Feedback";

    private Feedback() {}

    /** Sends the screenshot and the extra data; returns whether the client was connected. */
    public static boolean startFeedback(GoogleApiClient client, Bitmap screenshot, Bundle data) {
        if (!client.isConnected()) {
            Log.w(TAG, "Not connected: feedback dropped");
            return false;
        }
        StringBuilder text = new StringBuilder("Feedback from ")
                .append(client.getContext().getPackageName()).append(": screenshot=")
                .append(screenshot == null ? "none"
                        : screenshot.getWidth() + "x" + screenshot.getHeight());
        for (String key : data.keySet()) {
            text.append(", ").append(key).append('=').append(data.get(key));
        }
        Log.i(TAG, text.toString());
        return true;
    }
}
