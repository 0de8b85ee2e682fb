/*
 * Checks the students-per-device screen reached from Home's multiple-users button. Opening it
 * leaves mode 1 with the cart model on. The seek bar snaps to its label positions, the count is
 * saved to ProgrammerPreferences on pause and read back on resume, and the card's last child leads
 * on to Wi-Fi selection. boldLabels reports which number label is styled as selected.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.ActivationMethodActivityTest.next;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.click;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.idle;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UsersPerDeviceActivityTest {

  @Test
  public void barAndLabelsPickStudentsKeptAcrossPauseThenWifi() {
    ProgrammerPreferences settings = signIn();
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    click(home.findViewById(R.id.multiple_users));
    // Lets main-looper work posted by the click run before the started intent is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ActivityController<UsersPerDeviceActivity> controller = Robolectric.buildActivity(
        UsersPerDeviceActivity.class, next(home, UsersPerDeviceActivity.class)).setup();
    UsersPerDeviceActivity activity = controller.get();
    idle();
    // Mode and cart flag are joined so one assertion checks both.
    assertEquals("1 true", settings.getCurrentMode() + " " + settings.getCartModelEnabled());

    // Drag to 60% of the track and let go: the bar snaps to the third label.
    SeekBar bar = activity.findViewById(R.id.user_per_device_seek_bar);
    float left = bar.getPaddingLeft();
    // x lies 60% along the track between the paddings; with a width of 1000 and no padding it is
    // 600.
    float x = left + 0.6f * (bar.getWidth() - left - bar.getPaddingRight());
    float y = bar.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
    // Progress snaps in steps of 25 per label (2 is 25, 3 is 50, 5 is 100), so 60 lands on 50,
    // label 3.
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    assertEquals(50, bar.getProgress());
    assertEquals("3", boldLabels(activity));

    click(activity.findViewById(R.id.number_of_students_5));
    assertEquals(100, bar.getProgress());
    // Pausing is what stores the chosen 5 in the preferences.
    controller.pause();
    assertEquals(5, settings.getAdditionalUsers());
    settings.setAdditionalUsers(2);
    // The preference changed while paused must be reloaded on resume: 2 gives progress 25 and bold
    // label "2".
    controller.resume();
    assertEquals(25, bar.getProgress());
    assertEquals("2", boldLabels(activity));

    ViewGroup card = (ViewGroup) labels(activity).getParent();
    // Next has no id used here; it is found as the last child of the labels' parent card.
    click(card.getChildAt(card.getChildCount() - 1)); // Next
    next(activity, SelectWifiActivity.class);
  }

  private static ViewGroup labels(UsersPerDeviceActivity activity) {
    // The labels' container is taken as the parent of the first label.
    return (ViewGroup) activity.findViewById(R.id.number_of_students_1).getParent();
  }

  private static String boldLabels(UsersPerDeviceActivity activity) {
    StringBuilder bold = new StringBuilder();
    ViewGroup labels = labels(activity);
    for (int i = 0; i < labels.getChildCount(); i++) {
      // Only TextView children styled SmallBoldGreyText count. Their texts are joined, so "3"
      // means label 3 alone is bold and "" means none is.
      if (labels.getChildAt(i) instanceof TextView && shadowOf((TextView) labels.getChildAt(i))
          .getTextAppearanceId() == R.style.SmallBoldGreyText) {
        bold.append(((TextView) labels.getChildAt(i)).getText());
      }
    }
    return bold.toString();
  }
}
