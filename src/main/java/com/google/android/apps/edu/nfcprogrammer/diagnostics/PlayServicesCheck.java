/*
 * Checks that Google Play services is available, retrying while it is reported missing. run()
 * stores the status in mResultCode, and fix() reads that field to show the library's own error
 * dialog. fix() therefore relies on an earlier run().
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.app.Dialog;
import android.content.Context;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.activities.DiagnosticsResultsActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Check for Google Play services.
 */
class PlayServicesCheck extends DiagnosticsCheck {

  private int mResultCode;

  PlayServicesCheck() {
    super(6);
  }

  @Override
  void fix(final DiagnosticsResultsActivity activity) {
    Dialog errorDialog =
        GooglePlayServicesUtil.getErrorDialog(mResultCode, activity, 1004);
    // getErrorDialog gives null when it has no dialog for the code. Rerunning then refreshes the
    // result.
    if (errorDialog != null) {
      errorDialog.show();
    } else {
      DiagnosticsDialog.rerun(activity);
    }
  }

  @Override
  DiagnosticsResult run(Context context, boolean interactive) throws InterruptedException {
    mResultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    // Polls once a second while the status is SERVICE_MISSING, at most 10 extra times. For
    // example, if the status is missing on three polls and then SUCCESS, this returns after about
    // 3 seconds.
    for (int i = 0; (mResultCode == ConnectionResult.SERVICE_MISSING) && (i < 10);
        ++i) {
      Thread.sleep(1000);
      mResultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    }

    if (mResultCode == ConnectionResult.SUCCESS) {
      return DiagnosticsResult.success(this);
    } else if (GooglePlayServicesUtil.isUserRecoverableError(mResultCode)) {
      return DiagnosticsResult.errorWithFix(this,
          GooglePlayServicesUtil.getErrorString(mResultCode), context,
          R.string.diagnostics_play_services, R.string.diagnostics_button_install, 12);
    } else {
      return DiagnosticsResult.error(this,
          GooglePlayServicesUtil.getErrorString(mResultCode), context,
          R.string.diagnostics_play_services, 13);
    }
  }

}
