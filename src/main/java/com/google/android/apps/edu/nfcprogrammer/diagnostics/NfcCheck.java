/*
 * Reports whether the device has an NFC adapter, whether it is switched on and whether NDEF push
 * is enabled, checked in that order, and returns the first failure. fix() repeats the same checks
 * to open the settings screen that matches the current failure.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.activities.DiagnosticsResultsActivity;

/**
 * Check for NFC hardware and adapters.
 */
class NfcCheck extends DiagnosticsCheck {
  NfcCheck() {
    super(4);
  }

  @Override
  void fix(DiagnosticsResultsActivity activity) {
    // The state is read again here instead of being kept from run(), because it may have changed
    // since then. With no adapter, or with nothing left to fix, this just reruns the diagnostics.
    NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
    if (adapter == null) {
      DiagnosticsDialog.rerun(activity);
    } else if (!adapter.isEnabled()) {
      activity.startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
    } else if (!adapter.isNdefPushEnabled()) {
      activity.startActivity(
          new Intent(
              android.provider.Settings.ACTION_NFCSHARING_SETTINGS));
    } else {
      DiagnosticsDialog.rerun(activity);
    }
  }

  @Override
  DiagnosticsResult run(Context context, boolean interactive) {
    NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
    if (adapter == null) {
      // getDefaultAdapter returns null on devices without NFC hardware, so this error offers no
      // fix.
      return DiagnosticsResult.error(this, null, context, R.string.diagnostics_nfc,
          R.string.diagnostics_see_supported_devices, 6);
    } else if (!adapter.isEnabled()) {
      return DiagnosticsResult.errorWithFix(this, context, R.string.diagnostics_nfc_disabled,
          R.string.diagnostics_nfc_disabled_detail,
          R.string.diagnostics_button_settings, 7);
    } else if (!adapter.isNdefPushEnabled()) {
      return DiagnosticsResult.errorWithFix(this, context, R.string.diagnostics_ndef_disabled,
          R.string.diagnostics_ndef_disabled_detail,
          R.string.diagnostics_button_settings, 8);
    } else {
      return DiagnosticsResult.success(this);
    }
  }

}
