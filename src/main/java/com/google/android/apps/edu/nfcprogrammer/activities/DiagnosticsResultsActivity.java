package com.google.android.apps.edu.nfcprogrammer.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.diagnostics.DiagnosticsAdapter;
import com.google.android.apps.edu.nfcprogrammer.diagnostics.DiagnosticsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the warnings and errors of the last diagnostics run, each with its fix. The admin can
 * rerun the checks, and go on once no error is left (warnings alone do not stop them).
 */
public class DiagnosticsResultsActivity extends NavDrawerActivity {

    /** Request code of a fix's settings screen; the checks are rerun when it returns. */
    private static final int REQUEST_FIX = 1005;

    private DiagnosticsAdapter mAdapter;

    /** Receivers that fixes registered and have not unregistered yet. */
    private final List<BroadcastReceiver> mTemporaryReceivers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diagnostics_results_activity);
        setupNavDrawer(AccountSelectionState.ENABLED);
        mAdapter = new DiagnosticsAdapter(this);
        ((ListView) findView(R.id.diagnostics_results_list)).setAdapter(mAdapter);
        refresh();
    }

    /** Shows the latest results; Next is enabled only if none of them is an error. */
    public void refresh() {
        // Next is enabled exactly when the adapter's refresh returns false.
        findView(R.id.next_button).setEnabled(!mAdapter.refresh());
    }

    /** Starts a fix's screen; the checks are rerun when the user comes back. */
    public void startActivityForResult(Intent intent) {
        // An overload, not an override: every fix goes through REQUEST_FIX.
        startActivityForResult(intent, REQUEST_FIX);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code reruns the checks, including a cancel.
        if (requestCode == REQUEST_FIX) {
            DiagnosticsDialog.rerun(this);
        }
    }

    /** Registers a receiver for a fix; it is unregistered at the latest when this one is gone. */
    public void registerTemporaryReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(receiver, filter);
        // Tracked so that onDestroy can unregister whatever the fix leaves registered.
        mTemporaryReceivers.add(receiver);
    }

    public void unregisterTemporaryReceiver(BroadcastReceiver receiver) {
        // Only a receiver still in the list is unregistered. unregisterReceiver throws
        // IllegalArgumentException for an unknown receiver, so a second call does nothing instead.
        if (mTemporaryReceivers.remove(receiver)) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy, so no receiver outlives the activity.
        for (BroadcastReceiver receiver : mTemporaryReceivers) {
            unregisterReceiver(receiver);
        }
        // Cleared so a later unregisterTemporaryReceiver finds nothing and does not unregister
        // twice.
        mTemporaryReceivers.clear();
        super.onDestroy();
    }

    public void onRerunClicked(View view) {
        DiagnosticsDialog.rerun(this);
    }

    public void onNextClicked(View view) {
        startNextActivity(StudentDeviceInstructionsActivity.class);
    }
}
