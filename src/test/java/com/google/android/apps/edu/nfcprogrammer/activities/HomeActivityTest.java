/*
 * Leaves Home through the multiple-users card, then brings the same activity back through pause,
 * stop, restart and resume, as when returning from the next screen. It then reads each card's
 * animation: both must end at their layout position, and their start offsets must follow the order
 * in which the cards left.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.ActivationMethodActivityTest.next;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.click;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.Animation;

import com.google.android.apps.edu.nfcprogrammer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The cards going out and the screens behind them are in ActivationMethod/UsersPerDevice tests. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

  @Test
  public void comingBackSlidesTheCardsBackInTheOrderTheyLeft() {
    signIn();
    ActivityController<HomeActivity> controller =
        Robolectric.buildActivity(HomeActivity.class).setup();
    HomeActivity home = controller.get();
    click(home.findViewById(R.id.multiple_users));
    // Lets the outgoing card animation run before the started intent is checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    next(home, UsersPerDeviceActivity.class);

    // Reusing the controller keeps the same HomeActivity, so the return path runs, not a fresh
    // create.
    controller.pause().stop().restart().resume();
    Animation first = home.findViewById(R.id.multiple_users_card).getAnimation();
    Animation second = home.findViewById(R.id.single_user_card).getAnimation();
    // Each card ends where it was laid out, the one that left first coming back first.
    assertEquals(0f, first.getInterpolator().getInterpolation(1f), 0f);
    assertEquals(0f, second.getInterpolator().getInterpolation(1f), 0f);
    // The multiple-users card was clicked, so it left first and returns at 0 ms; the single-user
    // card follows 200 ms later.
    assertEquals("0 200", first.getStartOffset() + " " + second.getStartOffset());
  }
}
