/*
 * Runs the student device version card under a shadow that makes NfcEventBridge report no LLCP
 * version support, so the card starts with its pre-M description. One test presses the bump page's
 * Change button, selects the post-LMP option in settings and comes back. It then expects the same
 * description view to show the post-LMP text. The other test adds the fragment to a bare activity
 * and checks that it inflates into a single child.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.SettingsActivityTest.clickPreference;
import static com.google.android.apps.edu.nfcprogrammer.activities.SettingsActivityTest.open;
import static com.google.android.apps.edu.nfcprogrammer.activities.SettingsActivityTest.startBumpPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.util.NfcEventBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A tablet whose NFC cannot report the student device's version (before Android 6.0). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StudentDeviceVersionFragmentTest.PreMncNfc.class,
    instrumentedPackages = "com.google.android.apps.edu.nfcprogrammer.util")
public class StudentDeviceVersionFragmentTest {

  /** The platform's NfcEvent there has no LLCP version fields. */
  @Implements(NfcEventBridge.class)
  public static class PreMncNfc {
    /**
     * Robolectric swaps this body in for NfcEventBridge.isLlcpVersionSupported only because the
     * util package is listed in instrumentedPackages.
     */
    @Implementation
    protected static boolean isLlcpVersionSupported() {
      // Returning false puts every test in this class on the no-LLCP path.
      return false;
    }
  }

  @Test
  public void changeCardSetsPostLmpInSettingsAndThePageShowsIt() {
    ActivityController<ProgrammingNoAccountsActivity> controller = startBumpPage();
    ProgrammingNoAccountsActivity page = controller.get();
    // With no LLCP support reported, the version group has to be shown on the bump page.
    assertEquals(View.VISIBLE,
        page.findViewById(R.id.student_device_version_configuration_group).getVisibility());
    TextView description = page.findViewById(R.id.student_version_description_text);
    assertEquals(page.getString(R.string.student_device_version_pre_mnc), description.getText());

    page.findViewById(R.id.change_button).performClick();
    // Pausing and stopping the page before settings opens follows the lifecycle that a real launch
    // of another activity gives.
    controller.pause().stop();
    // The Intent the Change button started is the one opened here, so the button must start the
    // settings screen.
    Activity settings = open(shadowOf(page).getNextStartedActivity());
    clickPreference(settings, "bump_post_lmp_student_devices");
    // Clicking the preference must already have written the choice before back is pressed.
    assertTrue(new ProgrammerPreferences(page).isBumpPostLmpStudentDevicesSelected());
    settings.onBackPressed();
    // The description reference was taken before leaving, so the page must update that same view
    // when it restarts and resumes.
    controller.restart().resume();

    assertEquals(page.getString(R.string.student_device_version_post_lmp), description.getText());
  }

  @Test
  public void addedToAContainerTheCardIsItsChild() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    FrameLayout container = new FrameLayout(activity);
    // A generated id lets the transaction target the container, since add(int, Fragment) needs a
    // view id that resolves in the activity's content.
    container.setId(View.generateViewId());
    activity.setContentView(container);
    // commitNow runs the transaction synchronously, so the child count can be read on the next
    // line.
    activity.getFragmentManager().beginTransaction()
        .add(container.getId(), new StudentDeviceVersionFragment()).commitNow();
    // Exactly one child means the card's root view was attached directly to the container.
    assertEquals(1, container.getChildCount());
    assertEquals(activity.getString(R.string.student_device_version_pre_mnc),
        ((TextView) container.findViewById(R.id.student_version_description_text)).getText());
  }
}
