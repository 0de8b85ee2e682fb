/*
 * Start screen: shows the signed-in admin account, resets session settings each time it starts,
 * and runs diagnostics when Next is tapped. onAccountChanged fills the email text, the
 * wrong-account label and the switch button's accessibility description, or blanks them all when
 * there is no account. On a device with a keyboard held sideways, a warning dialog is shown.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.diagnostics.DiagnosticsDialog;
import com.google.android.apps.edu.nfcprogrammer.model.UserDataStore;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerDialogBuilder;

public class WelcomeActivity extends NavDrawerActivity {
  private TextView mEmailView;
  private TextView mWrongEmailView;
  private Button mSwitchAccountButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.welcome_activity);
    setupNavDrawer(AccountSelectionState.ENABLED);

    mEmailView = (TextView) findView(R.id.welcome_email);
    mWrongEmailView = (TextView) findView(R.id.wrong_account_id);
    mSwitchAccountButton = (Button) findView(R.id.switch_account_button);
    // onStart calls this again after clearing session settings, so on first launch it runs twice.
    onAccountChanged();

    Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
    int rotation = display.getRotation();
    if (getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS) {
      // Device has a keyboard; warn when it is in a sideways rotation.
      if ((rotation == Surface.ROTATION_90) || (rotation == Surface.ROTATION_270)) {
        new ProgrammerDialogBuilder(this).setMessage(R.string.error_orientation).show();
      }
    }
  }

  @Override
  public void onStart() {
  	super.onStart();
  	// Each return to this screen resets the session settings.
  	settings().clearSessionSettings();
    onAccountChanged();
  }

  public void onNextClicked(View v) {
    // Clears any list of users stored by an earlier flow before diagnostics start.
    UserDataStore.clearUserList();
    DiagnosticsDialog.run(this);
  }

  @Override
  protected void onAccountChanged() {
    String accountName = getAdminAccountName();
    // With a null name, the labels are blanked and the button gets the no-account description.
    if (accountName != null) {
      mEmailView.setText(accountName);
      mWrongEmailView.setText(getString(R.string.wrong_account_label, accountName));
      String contentDesc =
          getString(R.string.talkback_switch_button_with_account, accountName);
      mSwitchAccountButton.setContentDescription(contentDesc);
    } else {
      mEmailView.setText("");
      mWrongEmailView.setText("");
      mSwitchAccountButton.setContentDescription(
          getText(R.string.talkback_switch_button_no_account));
    }
  }

  @Override
  protected Uri getHelpUri() {
    return Uri.parse("https://support.google.com/edu/android/answer/6012700");
  }

  public void onSwitchAccountClicked(View clickedView) {
    // Accounts are switched from the navigation drawer, so this button only opens it.
    openNavDrawer();
  }
}
