// Stand-in for the Play services client class of the same name: builds each event (a nano
// LogEvent message whose extension is the producer's bytes) and sends it through the first-commit
// ClearcutLoggerApiImpl, which hands it to the client of CLIENT_KEY (ClearcutLoggerClientImpl,
// the stand-in for the Clearcut service).
package com.google.android.gms.clearcut;

import android.content.Context;

import com.google.android.gms.clearcut.internal.ClearcutLoggerApiImpl;
import com.google.android.gms.clearcut.internal.ClearcutLoggerClientImpl;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ClearcutLogProto;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

public class ClearcutLogger {
    public static final Api.ClientKey<ClearcutLoggerClientImpl> CLIENT_KEY =
            new Api.ClientKey<>(ClearcutLoggerClientImpl::new);
    public static final Api<?> API = new Api<Void>(CLIENT_KEY);
    private static final ClearcutLoggerApi sLoggerApi = new ClearcutLoggerApiImpl();

    /** Gives the bytes of one event's message when the event is sent. */
    public interface MessageProducer {
        byte[] toProtoBytes();
    }

    private final PlayLoggerContext mContext;

    /**
     * This stub drops uploadAccountName and logSourceName; the Play services class keeps both for
     * the events it sends.
     */
    public ClearcutLogger(Context context, int logSource, String uploadAccountName,
            String logSourceName) {
        mContext = new PlayLoggerContext(context.getPackageName(), logSource);
    }

    public LogEventBuilder newEvent(MessageProducer producer) {
        return new LogEventBuilder(producer);
    }

    public class LogEventBuilder {
        private final MessageProducer mProducer;
        private final ClearcutLogProto.LogEvent mEvent = new ClearcutLogProto.LogEvent();

        private LogEventBuilder(MessageProducer producer) {
            mProducer = producer;
            mEvent.zzbVc = System.currentTimeMillis();
        }

        /** The flow id goes in field 12 of the event, the int beside the event code. */
        public LogEventBuilder setEventFlowId(int eventFlowId) {
            mEvent.zzbVe = eventFlowId;
            return this;
        }

        /** Sends the event; the result fails when the client is not connected. */
        public PendingResult<Status> logAsync(GoogleApiClient client) {
            return sLoggerApi.logEventAsync(client,
                    new LogEventParcelable(mContext, mEvent, mProducer));
        }
    }
}
