/*
 * Checks SettingsActivity as reached from the navigation drawer and that its preferences are the
 * ones ProgrammerPreferences reads. clickDrawerSettings finds the drawer item by its title and
 * returns the intent it started; open asserts the intent targets SettingsActivity and builds the
 * activity from it; fragment and clickPreference then work on the PreferenceFragment placed in
 * android.R.id.content. startBumpPage is shared with other tests for the bump screen of devices
 * without accounts.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.NfcProgrammerApplication;
import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen on this host, a tablet whose NFC reports the student device's version. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  @Test
  public void drawerSettingsItemOpensSettingsThatProgrammerPreferencesRead() {
    TestSupport.signIn("admin@school.edu");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // The settings screen is built from the intent the drawer started, so the extras it receives
    // are the real ones.
    Activity settings = open(clickDrawerSettings(home));
    PreferenceFragment fragment = fragment(settings);

    // The build-version summary must equal the application's reported version.
    assertEquals(NfcProgrammerApplication.getAppVersion(),
        fragment.findPreference("build_version").getSummary());
    ProgrammerPreferences prefs = new ProgrammerPreferences(settings);
    assertFalse(prefs.isSkipPasswordCheck());
    // Tapping the row flips the stored flag, read back through the ProgrammerPreferences made
    // before the tap.
    clickPreference(settings, "skip_password_check");
    assertTrue(prefs.isSkipPasswordCheck());

    clickPreference(settings, "license_key");
    AlertDialog licenses = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals(settings.getString(R.string.preferences_license_title),
        shadowOf(licenses).getTitle());
    // The license dialog's view is a WebView; the last HTML loaded into it must be a page.
    String html = shadowOf((WebView) shadowOf(licenses).getView())
        .getLastLoadDataWithBaseURL().data;
    assertTrue(html, html.contains("<html>"));
  }

  @Test
  public void whereTheVersionIsReadTheBumpPageAndSettingsOfferNoChoice() {
    ProgrammingNoAccountsActivity page = startBumpPage().get();
    // The version group on the bump page is gone on this host.
    assertEquals(View.GONE,
        page.findViewById(R.id.student_device_version_configuration_group).getVisibility());
    Activity settings = open(clickDrawerSettings(page));
    // findPreference returns null here, so neither version preference is offered in settings
    // either.
    assertNull(fragment(settings).findPreference("pre_mnc_device_group"));
    assertNull(fragment(settings).findPreference("bump_post_lmp_student_devices"));
  }

  /** Starts the bump page of devices without accounts on a tablet with NFC. */
  static ActivityController<ProgrammingNoAccountsActivity> startBumpPage() {
    TestSupport.signIn("admin@school.edu");
    shadowOf(TestSupport.context().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_NFC, true);
    // NFC is declared before the activity is built so it starts with the feature present.
    ActivityController<ProgrammingNoAccountsActivity> controller =
        Robolectric.buildActivity(ProgrammingNoAccountsActivity.class).setup();
    return controller;
  }

  static Intent clickDrawerSettings(Activity screen) {
    ViewGroup footer = screen.findViewById(R.id.footer);
    String title = screen.getString(R.string.preferences_settings_title);
    for (int i = 0; i < footer.getChildCount(); i++) {
      View item = footer.getChildAt(i);
      // Items are matched by their visible text; the loop keeps going, so each item with that
      // title is clicked.
      if (title.equals(((TextView) item.findViewById(R.id.footer_item_text)).getText().toString())) {
        item.performClick();
      }
    }
    // If no item matched, no activity was started and this returns null.
    return shadowOf(screen).getNextStartedActivity();
  }

  static Activity open(Intent intent) {
    assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
    Activity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return settings;
  }

  static PreferenceFragment fragment(Activity settings) {
    // The fragment is looked up in the activity's content container, where SettingsActivity places
    // it.
    return (PreferenceFragment) settings.getFragmentManager()
        .findFragmentById(android.R.id.content);
  }

  /** Clicks the preference's row in the settings list, as a tap does. */
  static void clickPreference(Activity settings, String key) {
    ListView list = fragment(settings).getView().findViewById(android.R.id.list);
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // Rows are matched by identity with the preference object, and performItemClick passes the
      // row index as both position and id.
      if (list.getAdapter().getItem(i) == fragment(settings).findPreference(key)) {
        list.performItemClick(null, i, i);
      }
    }
    // Runs the work the click posted, such as showing the license dialog.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
