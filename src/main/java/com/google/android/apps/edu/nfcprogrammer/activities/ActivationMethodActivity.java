package com.google.android.apps.edu.nfcprogrammer.activities;

import android.os.Bundle;
import android.view.View;

import com.google.android.apps.edu.nfcprogrammer.R;

/**
 * Single-device model: the admin chooses whether devices get student accounts now (mode 1, a
 * class list or one student) or are activated without accounts (mode 0).
 */
public class ActivationMethodActivity extends NavDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activation_method_activity);
        setupNavDrawer(AccountSelectionState.ENABLED);
    }

    /** Called by the with_accounts and without_accounts buttons. */
    public void onNextClicked(View view) {
        // Any button other than with_accounts selects mode 0.
        settings().setCurrentMode(view.getId() == R.id.with_accounts ? 1 : 0);
        // One student per device: the cart model belongs to the multiple-users card.
        settings().setCartModelEnabled(false);
        startNextActivity(SelectWifiActivity.class);
    }
}
