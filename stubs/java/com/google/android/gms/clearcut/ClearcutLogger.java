// Stand-in for the Play services client class of the same name. The Clearcut service is a host
// program here: an event sent through a connected client is written to the Android log.
package com.google.android.gms.clearcut;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class ClearcutLogger {
    public static final Api<?> API = new Api<Void>("ClearcutLogger.API");
    static final String TAG = "ClearcutLogger";

    /** Gives the bytes of one event's message when the event is sent. */
    public interface MessageProducer {
        byte[] toProtoBytes();
    }

    private final String mPackageName;
    private final int mLogSource;

    public ClearcutLogger(Context context, int logSource, String uploadAccountName,
            String logSourceName) {
        mPackageName = context.getPackageName();
        mLogSource = logSource;
    }

    public LogEventBuilder newEvent(MessageProducer producer) {
        return new LogEventBuilder(producer);
    }

    public class LogEventBuilder {
        private final MessageProducer mProducer;
        private int mEventFlowId;

        private LogEventBuilder(MessageProducer producer) {
            mProducer = producer;
        }

        public LogEventBuilder setEventFlowId(int eventFlowId) {
            mEventFlowId = eventFlowId;
            return this;
        }

        /** Sends the event if the client is connected; returns whether it was sent. */
        public boolean logAsync(GoogleApiClient client) {
            if (!client.isConnected()) {
                Log.w(TAG, "Not connected: event of log source " + mLogSource + " dropped");
                return false;
            }
            Log.i(TAG, mPackageName + " source=" + mLogSource + " flow=" + mEventFlowId + " event="
                    + Base64.encodeToString(mProducer.toProtoBytes(), Base64.NO_WRAP));
            return true;
        }
    }
}
