/*
 * Binds a service through ConnectionTracker against the Robolectric application's shadow, which
 * hands back a known binder. It checks that a BlockingServiceConnection gives that binder only off
 * the main thread, then unbinds and inspects what the shadow recorded.
 */
package com.google.android.gms.common.stats;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;

import com.google.android.gms.common.BlockingServiceConnection;

import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTrackerTest {
    @Test
    public void bindsAndUnbindsAndHandsTheBinderToItsReader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, "com.example.Service");
        Binder binder = new Binder();
        // The shadow answers bindService for this component by connecting it to this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
        BlockingServiceConnection connection = new BlockingServiceConnection();

        assertTrue(ConnectionTracker.getInstance().bindService(app, "caller",
                new Intent().setComponent(service), connection, Context.BIND_AUTO_CREATE));
        // Idling delivers the connection callback that the shadow queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Asking on the main thread throws instead of blocking, even after the binder has arrived.
        assertThrows(IllegalStateException.class, connection::getService);
        assertSame(binder,
                Executors.newSingleThreadExecutor().submit(connection::getService).get(5, SECONDS));

        ConnectionTracker.getInstance().unbindService(app, connection);
        // The shadow must have recorded this one connection as unbound, and no other.
        assertEquals(Collections.singletonList(connection),
                shadowOf(app).getUnboundServiceConnections());
        // Only Play services itself reports connection events (common.internal.PackageSide); an app does not.
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            // Also passes when no service was started at all.
            assertEquals(service, started.getComponent());
        }
    }
}
