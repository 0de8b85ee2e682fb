/*
 * Checks the student device instructions screen after a sign-in. The quick-start text must be
 * clickable and carry a URL span. The step container must read all three steps as one content
 * description. Clicking Next must lead to HomeActivity.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.ActivationMethodActivityTest.next;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.click;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.signIn;
import static com.google.android.apps.edu.nfcprogrammer.activities.WelcomeActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentDeviceInstructionsActivityTest {

  @Test
  public void showsTheQuickStartWithItsLinkReadsTheStepsAsOneAndNextGoesHome() {
    // Sign-in has to come before setupActivity, which runs create, start and resume in one call.
    signIn();
    StudentDeviceInstructionsActivity activity =
        Robolectric.setupActivity(StudentDeviceInstructionsActivity.class);
    TextView quickStart = activity.findViewById(R.id.quick_start_instructions);
    // Without LinkMovementMethod the URL span would be drawn but taps on it would do nothing.
    assertTrue(quickStart.getMovementMethod() instanceof LinkMovementMethod);
    Spanned text = (Spanned) quickStart.getText();
    // Only the first URLSpan over the whole text is checked, so the text must hold at least one or
    // the [0] index throws.
    assertEquals("https://support.google.com/edu/android/answer/6012700",
        text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
    StringBuilder read = new StringBuilder();
    // Zero ends a step. Each non-zero id appends its string plus ". " and each zero appends a
    // newline. Step one reads as its number, ". ", its text, ". ", then a line break, and the
    // three such lines must equal the container's description.
    for (int step : new int[] {R.string.instructions_step_1_number, R.string.instructions_step_1,
        0, R.string.instructions_step_2_number, R.string.instructions_step_2, 0,
        R.string.instructions_step_3_number, R.string.instructions_step_3, 0}) {
      read.append(step == 0 ? "\n" : activity.getString(step) + ". ");
    }
    assertEquals(read.toString(),
        activity.findViewById(R.id.instructions_container).getContentDescription().toString());

    // The button is found by its label, so changing the label text breaks this lookup.
    click(withText(activity, R.string.btn_next));
    next(activity, HomeActivity.class);
  }
}
