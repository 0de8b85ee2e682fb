/*
 * Shows quick-start instructions with clickable links and moves on to HomeActivity when Next is
 * pressed. For accessibility, it joins every instruction text into one content description on the
 * container and hides each text from screen readers. The layout must be a container of groups that
 * each hold only TextViews, or the state checks throw.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.common.base.Preconditions;

public class StudentDeviceInstructionsActivity extends NavDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_device_instructions_activity);
        setupNavDrawer(AccountSelectionState.ENABLED);
        TextView instructions = (TextView) findView(R.id.quick_start_instructions);
        // Without LinkMovementMethod, links in the instruction text would render but could not be
        // tapped.
        instructions.setMovementMethod(LinkMovementMethod.getInstance());

        // Combines all instruction texts into a single content description for accessibility.
        ViewGroup container = (ViewGroup) findView(R.id.instructions_container);
        StringBuilder accessBuilder = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            // Throws IllegalStateException if a direct child of the container is not a ViewGroup.
            Preconditions.checkState(container.getChildAt(i) instanceof ViewGroup);
            ViewGroup innerContainer = (ViewGroup) container.getChildAt(i);
            for (int j = 0; j < innerContainer.getChildCount(); j++) {
                View view = innerContainer.getChildAt(j);
                Preconditions.checkState(view instanceof TextView, "Expected TextView in instructions");
                accessBuilder.append(((TextView) view).getText());
                // Each text ends with ". " and each group ends with a newline, so a group holding
                // "A" and "B" adds "A. B. \n".
                accessBuilder.append(". ");
                // The texts are hidden from screen readers so they are not read twice, once alone
                // and again in the container description.
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            accessBuilder.append("\n");
        }
        container.setContentDescription(accessBuilder.toString());
    }

    public void onNextClicked(View view) {
        startNextActivity(HomeActivity.class);
    }

    @Override
    protected Uri getHelpUri() {
        // Supplies this screen's help page address in place of the parent activity's.
        return Uri.parse("https://support.google.com/edu/android/answer/6012700");
    }
}
