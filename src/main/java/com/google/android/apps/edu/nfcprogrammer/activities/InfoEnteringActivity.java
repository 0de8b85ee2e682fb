package com.google.android.apps.edu.nfcprogrammer.activities;

import android.view.View;

/**
 * This abstract activity is for user input screens. It calls methods to store and load information.
 */
public abstract class InfoEnteringActivity extends NavDrawerActivity {
    /** Reads and stores contents of view components. */
    protected abstract void storeUserInput();

    /** Validates the stored contents of view components. */
    protected abstract boolean validateInput();

    /** Stores the previously validated user input to application settings. */
    protected abstract void storeInfoInPreferences();

    /** Loads and sets the values from application settings. */
    protected abstract void loadInfoFromPreferences();

    /**
     * Preferences are written only after validation passes, so invalid input never overwrites
     * stored values.
     */
    public void onNextClicked(View v) {
        storeUserInput();
        if (validateInput()) {
            storeInfoInPreferences();
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume shows values saved by other screens since this one was last
        // visible.
        super.onResume();
        // Always load most recently stored data.
        loadInfoFromPreferences();
    }
}
