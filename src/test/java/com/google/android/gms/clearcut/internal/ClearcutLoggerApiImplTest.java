/*
 * Exercises ClearcutLoggerApiImpl.logEventAsync and ClearcutLogger through a GoogleApiClient
 * connected to the Play services that TestSupport installs. Each call returns a pending result
 * that is awaited for up to five seconds before its status code is compared. A delivered event
 * should give 0, while a throwing byte producer or a disconnected client should give a nonzero
 * code. Delivered events also appear under the ClearcutLogger log tag, which the count check
 * relies on.
 */
package com.google.android.gms.clearcut.internal;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.ClearcutLogProto;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClearcutLoggerApiImplTest {
    @Test
    public void eventsReachTheClearcutServiceAndCompleteWithItsStatus() {
        Context context = RuntimeEnvironment.getApplication();
        TestSupport.installPlayServices();
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(ClearcutLogger.API).build();
        client.connect();
        // connect() finishes through main-looper callbacks, so idling the looper runs them and the
        // client is connected before anything is logged.
        shadowOf(Looper.getMainLooper()).idle();

        ClearcutLogProto.LogEvent event = new ClearcutLogProto.LogEvent();
        event.zzbVc = 5;
        LogEventParcelable logEvent = new LogEventParcelable(new PlayLoggerContext("pkg", 61), event,
                () -> new byte[] {1, 2});
        // The bytes are the event's protocol buffer encoding: tag 8 is field 1 with wire type 0 (1
        // << 3), followed by 5; tag 50 is field 6 with wire type 2 (6 << 3 | 2), followed by
        // length 2 and the producer's bytes 1 and 2.
        assertEquals(0, new ClearcutLoggerApiImpl().logEventAsync(client, logEvent)
                .await(5, SECONDS).getStatusCode());
        // Field 1 (varint 5), then field 6 (the producer's bytes), in the protocol buffer format.
        assertArrayEquals(new byte[] {8, 5, 50, 2, 1, 2}, logEvent.logEventBytes);

        // The app's logger takes the same path.
        ClearcutLogger logger = new ClearcutLogger(context, 61, null, null);
        assertEquals(0, logger.newEvent(() -> new byte[] {3}).setEventFlowId(7).logAsync(client)
                .await(5, SECONDS).getStatusCode());
        // One log entry per delivered event: the direct call above and the logger's call.
        assertEquals(2, ShadowLog.getLogsForTag("ClearcutLogger").size());

        // A producer that throws ends the call with a failure instead of leaving it pending.
        assertEquals(8, logger.newEvent(() -> {
            throw new IllegalStateException("no bytes");
        }).logAsync(client).await(5, SECONDS).getStatusCode());

        // After disconnect the client can no longer deliver, so the last call is expected to end
        // with a nonzero status rather than stay pending.
        client.disconnect();
        assertNotEquals(0, logger.newEvent(() -> new byte[0]).logAsync(client)
                .await(5, SECONDS).getStatusCode());
    }
}
