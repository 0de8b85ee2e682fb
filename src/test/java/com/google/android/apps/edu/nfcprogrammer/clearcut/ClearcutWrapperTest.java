/*
 * Tests that activity lifecycle summaries reach the Clearcut logger, and that a system property
 * can suppress them. newWrapper installs Play services and uses reflection to null the wrapper's
 * static singleton, so the next activity builds and connects a fresh one. loggedEvents reads
 * Robolectric's log entries under the ClearcutLogger tag and decodes each event's Base64 payload
 * into text. The @After hook removes the property so a failing test cannot leave logging off for
 * later tests.
 */
package com.google.android.apps.edu.nfcprogrammer.clearcut;

import static com.google.android.apps.edu.nfcprogrammer.activities.ChooseSpreadsheetActivityTest.await;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.activities.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClearcutWrapperTest {

  /**
   * Play services on the device, and no wrapper yet (the app keeps one per process): the first
   * event is logged while the new wrapper connects.
   */
  public static void newWrapper() throws ReflectiveOperationException {
    TestSupport.installPlayServices();
    Field singleton = ClearcutWrapper.class.getDeclaredField("sSingleton");
    singleton.setAccessible(true);
    // The first argument is null because the field is static; clearing it makes the next use
    // create and connect a new wrapper.
    singleton.set(null, null);
  }

  /** The messages of the events the Clearcut service got, each as text. */
  public static List<String> loggedEvents() {
    // indexOf("event=") + 6 skips the six characters of that marker, so decoding starts at the
    // payload. ISO-8859-1 maps each byte to exactly one char, so binary bytes survive as text for
    // the contains checks.
    return ShadowLog.getLogsForTag("ClearcutLogger").stream().map(log -> new String(
        Base64.decode(log.msg.substring(log.msg.indexOf("event=") + 6), Base64.NO_WRAP),
        ISO_8859_1)).toList();
  }

  @After
  public void enableLogging() {
    System.clearProperty("android_edu:disable_clearcut");
  }

  @Test
  public void activitySummariesReachClearcutUnlessGservicesDisablesIt() throws Exception {
    TestSupport.signIn("admin@school.example");
    newWrapper();
    ActivityController<WelcomeActivity> controller =
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause();
    await(() -> loggedEvents().size() == 1);
    List<String> events = loggedEvents();
    assertTrue(events.get(0), events.get(0).contains("WelcomeActivity")
        && events.get(0).contains("school.example"));

    System.setProperty("android_edu:disable_clearcut", "true");
    // The pause while the property is set must log nothing; the pause after it is cleared logs the
    // second event, so the total is 2 and not 3.
    controller.resume().pause();
    System.clearProperty("android_edu:disable_clearcut");
    controller.resume().pause();
    // Waits for at least two events, not exactly two, so an extra third event ends the wait and is
    // caught by the exact assertion below instead of stalling the wait.
    await(() -> loggedEvents().size() >= 2);
    assertEquals(2, loggedEvents().size());
  }
}
