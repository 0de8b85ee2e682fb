/*
 * Sends clearcut log events to a Play services client without blocking the caller. logEventAsync
 * wraps the event in a LogEventCall, counts it in a counter shared across the process, and passes
 * it to the client on one shared background thread. The call's batch callback lowers the count
 * when the call completes. When the client runs the call, the event is encoded to bytes and sent
 * together with a callback that sets the result status. If encoding fails, the call completes with
 * a failed status and nothing is sent. A separate runnable, guarded by disconnectLock, disconnects
 * a held client once the recorded activity deadline has passed.
 */
package com.google.android.gms.clearcut.internal;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.ClearcutLoggerApi;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiCalls;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.protobuf.nano.MessageNano;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ClearcutLoggerApiImpl implements ClearcutLoggerApi {
    private static final Object executorLock = new Object();
    /**
     * Static, so it counts in-flight calls from every instance together.
     */
    private static final ClearcutLoggerApiImpl.PendingCounter pendingCounter = new ClearcutLoggerApiImpl.PendingCounter();
    /**
     * Two minutes converted to milliseconds, 120000, used as the default timeoutMillis.
     */
    private static final long disconnectDelayMillis = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES);
    /**
     * Created lazily by getExecutor under executorLock and shared by all instances.
     */
    private static ScheduledExecutorService singleThreadExecutor;
    private final Object disconnectLock = new Object();
    private final Clock clock;
    private final long timeoutMillis;
    private final LogEventPolicy policy;
    private long lastActivityTime = 0L;
    private ScheduledFuture<?> disconnectFuture = null;
    private GoogleApiClient mApiClient = null;
    // Disconnects the managed client once its keep-alive time has passed.
    private final Runnable disconnectRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized(ClearcutLoggerApiImpl.this.disconnectLock) {
                // lastActivityTime is compared with elapsedRealtime as a deadline. While it is
                // still in the future, the client is kept connected.
                boolean waitMore = ClearcutLoggerApiImpl.this.lastActivityTime > ClearcutLoggerApiImpl.this.clock.elapsedRealtime();
                if(!waitMore && ClearcutLoggerApiImpl.this.mApiClient != null) {
                    Log.i("ClearcutLoggerApiImpl", "disconnect managed GoogleApiClient");
                    ClearcutLoggerApiImpl.this.mApiClient.disconnect();
                    ClearcutLoggerApiImpl.this.mApiClient = null;
                }

            }
        }
    };

    /**
     * Uses the default clock, the 120000 ms timeout and the empty default policy.
     */
    public ClearcutLoggerApiImpl() {
        this(new DefaultClock(), disconnectDelayMillis, new ClearcutLoggerApiImpl.DefaultLogEventPolicy());
    }

    public ClearcutLoggerApiImpl(Clock clock, long timeoutMillis, LogEventPolicy policy) {
        this.clock = clock;
        this.timeoutMillis = timeoutMillis;
        this.policy = policy;
    }

    private LogEventCall newLogEventCall(GoogleApiClient client, LogEventParcelable logEvent) {
        // The increment comes before the callback is attached, so each completion has a matching
        // increment. An extra decrement would throw in PendingCounter.
        pendingCounter.increment();
        ClearcutLoggerApiImpl.LogEventCall call = new ClearcutLoggerApiImpl.LogEventCall(logEvent, client);
        call.addBatchCallback(new PendingResult.BatchCallback() {
            @Override
            public void onComplete(Status status) {
                ClearcutLoggerApiImpl.pendingCounter.decrement();
            }
        });
        return call;
    }

    private PendingResult<Status> enqueueCall(final GoogleApiClient client, final ClearcutLoggerApiImpl.PendingClearcutOperation<Status> pendingOp) {
        // A single-thread executor runs tasks one at a time in submission order. Calls therefore
        // reach client.zza in the order logEventAsync was called, and the caller returns at once.
        this.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                client.zza(pendingOp);
            }
        });
        // The operation is returned before it is submitted, so the caller can attach callbacks or
        // wait on it right away.
        return pendingOp;
    }

    // Fills empty extension fields from their producers, then serializes the event.
    private static void encodeLogEvent(LogEventParcelable logEventParcelable) {
        // A producer is used only when the matching field is empty, so bytes the caller set are
        // kept. An exception from a producer propagates to executeWithClient, which fails the
        // call.
        if(logEventParcelable.extensionProducer != null && logEventParcelable.logEvent.extension.length == 0) {
            logEventParcelable.logEvent.extension = logEventParcelable.extensionProducer.toProtoBytes();
        }

        if(logEventParcelable.clientVisualElementsProducer != null && logEventParcelable.logEvent.clientVisualElements.length == 0) {
            logEventParcelable.logEvent.clientVisualElements = logEventParcelable.clientVisualElementsProducer.toProtoBytes();
        }

        // Serialization runs after both fields are filled, so the produced extensions are included
        // in logEventBytes, which the creator writes as parcel field 3.
        logEventParcelable.logEventBytes = MessageNano.toByteArray(logEventParcelable.logEvent);
    }

    private ScheduledExecutorService getExecutor() {
        // The lock makes sure only one executor is created even when several threads call this at
        // the same time.
        synchronized(executorLock) {
            if(singleThreadExecutor == null) {
                singleThreadExecutor = Executors.newSingleThreadScheduledExecutor();
            }
        }
        return singleThreadExecutor;
    }

    @Override
    public PendingResult<Status> logEventAsync(GoogleApiClient client, LogEventParcelable logEvent) {
        return this.enqueueCall(client, this.newLogEventCall(client, logEvent));
    }

    abstract static class PendingClearcutOperation<R extends Result> extends ApiCalls.ApiCall<R, ClearcutLoggerClientImpl> {
        public PendingClearcutOperation(GoogleApiClient client) {
            // Ties the operation to ClearcutLogger.CLIENT_KEY.
            super(ClearcutLogger.CLIENT_KEY, client);
        }
    }

    public static class DefaultLogEventPolicy implements ClearcutLoggerApiImpl.LogEventPolicy {
    }

    public interface LogEventPolicy {
    }

    // Counts log calls that have not completed yet.
    private static final class PendingCounter {
        private int mSize = 0;

        public synchronized void increment() {
            ++this.mSize;
        }

        public synchronized void decrement() {
            // A decrement at zero throws. Reaching zero wakes any threads waiting on this
            // counter's monitor.
            if(this.mSize == 0) {
                throw new RuntimeException("too many decrements");
            } else {
                --this.mSize;
                if(this.mSize == 0) {
                    this.notifyAll();
                }

            }
        }
    }

    final class LogEventCall extends ClearcutLoggerApiImpl.PendingClearcutOperation {
        private final LogEventParcelable logEvent;

        LogEventCall(LogEventParcelable logEvent, GoogleApiClient client) {
            super(client);
            this.logEvent = logEvent;
        }

        @Override
        public boolean equals(Object rhs) {
            // Two calls are equal when their log events are equal, whichever client they belong
            // to.
            if(!(rhs instanceof ClearcutLoggerApiImpl.LogEventCall)) {
                return false;
            } else {
                ClearcutLoggerApiImpl.LogEventCall other = (ClearcutLoggerApiImpl.LogEventCall)rhs;
                return this.logEvent.equals(other.logEvent);
            }
        }

        @Override
        public String toString() {
            return "MethodImpl(" + this.logEvent + ")";
        }

        protected void executeWithClient(ClearcutLoggerClientImpl client) throws RemoteException {
            // The service reports back through this stub, and setResult then completes the call
            // with the status it gives.
            IClearcutLoggerCallbacks.Stub callbacks = new IClearcutLoggerCallbacks.Stub() {
                @Override
                public void onLogEvent(Status status) {
                    LogEventCall.this.setResult(status);
                }
            };

            try {
                // Encoding is done only when the client runs the call, so the producers run at
                // that point and not inside logEventAsync.
                ClearcutLoggerApiImpl.encodeLogEvent(this.logEvent);
            } catch (Throwable e) {
                Log.e("ClearcutLoggerApiImpl", "MessageNanoProducer " + this.logEvent.extensionProducer + " threw: " + e.toString());
                // 8: an internal error, so the call completes and is no longer counted.
                this.setResult(this.createFailedResult(new Status(8, e.toString())));
                // Returning here keeps an event that failed to encode from ever being sent to the
                // client.
                return;
            }

            client.logEvent(callbacks, this.logEvent);
        }

        protected Status toStatus(Status status) {
            return status;
        }

        @Override
        protected Result createFailedResult(Status status) {
            // The result type is Status, so a failed result is simply the failure status itself.
            return this.toStatus(status);
        }

        @Override
        protected void zza(Api.Client client) throws RemoteException {
            // The cast assumes the client passed in is a ClearcutLoggerClientImpl. Any other
            // client type throws ClassCastException.
            this.executeWithClient((ClearcutLoggerClientImpl) client);
        }
    }
}
