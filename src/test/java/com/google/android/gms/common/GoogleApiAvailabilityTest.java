/*
 * Checks GoogleApiAvailability against Robolectric's package manager. With no Play services
 * package installed, both the availability query and checkAvailability report SERVICE_MISSING, the
 * latter by throwing a repairable exception. Once a package with the expected name and version
 * code is installed, both succeed. In between, the error dialog is shown through the framework
 * fragment and through the support fragment, with the main looper idled so each fragment
 * transaction runs.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoogleApiAvailabilityTest {
    @Test
    public void availabilityFollowsThePackageManagerAndErrorDialogsShowInBothFragments()
            throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int missing = ConnectionResult.SERVICE_MISSING;
        assertEquals(missing, availability.isGooglePlayServicesAvailable(activity));
        // assertThrows returns the thrown exception, so its status code can be compared directly.
        assertEquals(missing, assertThrows(GooglePlayServicesRepairableException.class,
                () -> availability.checkAvailability(activity)).getConnectionStatusCode());

        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(missing, activity, 1);
        ErrorDialogFragment.newInstance(dialog, null).show(activity.getFragmentManager(), "error");
        // show() commits a fragment transaction that runs later on the main looper; idling runs it
        // so the dialog is actually showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        Dialog supportDialog = GooglePlayServicesUtil.getErrorDialog(missing, activity, 1);
        SupportErrorDialogFragment.newInstance(supportDialog, null)
                .show(new FragmentManager(activity.getFragmentManager()), "support");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(supportDialog.isShowing());

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE;
        playServices.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        shadowOf(activity.getPackageManager()).installPackage(playServices);
        assertEquals(ConnectionResult.SUCCESS, availability.isGooglePlayServicesAvailable(activity));
        // This call throwing nothing is the check that availability now passes.
        availability.checkAvailability(activity);
    }
}
