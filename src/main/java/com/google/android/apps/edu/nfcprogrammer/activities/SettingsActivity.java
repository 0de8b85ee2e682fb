/*
 * Shows the settings screen as a single fragment that fills the window's content view.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.os.Bundle;

/**
 * Shows the {@link SettingsFragment}.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the fragment manager restores the fragment itself, so adding one here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
