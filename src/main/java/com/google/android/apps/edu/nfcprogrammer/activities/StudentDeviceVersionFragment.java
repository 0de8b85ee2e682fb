/*
 * Shows a card that describes which student device version is currently selected in
 * ProgrammerPreferences. Tapping the change card opens SettingsActivity. The description is set in
 * onResume, so it is updated with any change made in settings when the user returns to this
 * screen.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;

public class StudentDeviceVersionFragment extends Fragment {

    private ProgrammerPreferences mPrefs;

    private TextView mDescriptionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The preferences are created here and read in onResume, which runs after the view has
        // been created.
        mPrefs = new ProgrammerPreferences(getActivity());
        // The fragment's view is inflated without attaching it; the framework adds it to the
        // container.
        View mainView = inflater.inflate(R.layout.student_device_version_fragment, container, false);
        mDescriptionText =
            (TextView) mainView.findViewById(R.id.student_version_description_text);
        CardView changeButton =
            (CardView) mainView.findViewById(R.id.change_button);
        changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SettingsActivity.class);
                    getActivity().startActivity(intent);
                }
            });
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the preference on every resume, so the text follows whatever was chosen in
        // SettingsActivity.
        if (mPrefs.isBumpPostLmpStudentDevicesSelected()) {
            mDescriptionText.setText(R.string.student_device_version_post_lmp);
        } else {
            mDescriptionText.setText(R.string.student_device_version_pre_mnc);
        }
    }
}
