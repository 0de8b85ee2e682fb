/*
 * Shows a progress dialog fragment that cannot be cancelled and runs every diagnostics check while
 * the fragment is started. The static entry points store "rerun" and "check" flags in the
 * arguments. onStart() hands the progress bar and two callbacks to Diagnostics.INSTANCE.runChecks,
 * and onStop() runs the returned canceller, so checks live only between those calls. On success
 * the dialog refreshes the results activity, rewrites itself into a "no issues" message, or goes
 * straight to the student device instructions. On failure it opens or refreshes the results
 * activity.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.activities.DiagnosticsResultsActivity;
import com.google.android.apps.edu.nfcprogrammer.activities.StudentDeviceInstructionsActivity;
import com.google.android.apps.edu.nfcprogrammer.model.UserDataStore;

public class DiagnosticsDialog extends DialogFragment {
  /**
   * Chooses its path from the host activity first and from the flags second.
   */
  private final Runnable mOnSuccess = new Runnable() {
    @Override public void run() {
      final Bundle args = getArguments();
      Activity activity = getActivity();
      // Coming from the results activity, just return to it with fresh results.
      if (activity instanceof DiagnosticsResultsActivity) {
        // Inside the results activity, no success dialog is shown; the dialog closes and the list
        // reloads.
        dismiss();
        ((DiagnosticsResultsActivity) activity).refresh();
      } else if (args != null && args.getBoolean("rerun")) {
        // Enable dialog cancel.
        setCancelable(true);
        // The dialog stays open and is rewritten in place. The progress bar is swapped for a
        // message and a button, and the setCancelable(true) call above lets back close it.
        final Dialog dialog = getDialog();

        TextView title = (TextView) dialog.findViewById(R.id.diagnostics_progress_title);
        title.setText(getText(R.string.diagnostics_progress_noissues));

        TextView description = (TextView) dialog.findViewById(R.id.diagnostics_progress_description);
        description.setText(Html.fromHtml(getString(R.string.diagnostics_progress_noissueshelp)));
        description.setMovementMethod(LinkMovementMethod.getInstance());

        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.diagnostics_progress_bar);
        progressBar.setVisibility(View.GONE);

        Button button = (Button) dialog.findViewById(R.id.diagnostics_continue_btn);
        button.setVisibility(View.VISIBLE);

        // check() gets only a Dismiss button; rerun() gets Continue, which goes on to the
        // instructions.
        if (args.getBoolean("check")) {
          button.setText(getText(R.string.diagnostics_button_dismiss));

          button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              dialog.dismiss();
            }
          });
        } else {
          button.setText(getText(R.string.diagnostics_button_continue));

          button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              dismissAndShowInstructions();
            }
          });
        }
      } else {
        // The plain run() path: no success message, straight to the instructions.
        dismissAndShowInstructions();
      }
    }
  };

  private final Runnable mOnFailure = new Runnable() {
    @Override public void run() {
      Activity activity = getActivity();
      // In the results activity, failures only refresh it; elsewhere the results activity is
      // started.
      if (activity instanceof DiagnosticsResultsActivity) {
        ((DiagnosticsResultsActivity) activity).refresh();
      } else {
        Bundle args = getArguments();
        // Only in check mode does a failure clear the stored user list, before the results are
        // shown.
        if (args != null && args.getBoolean("check")) {
          UserDataStore.clearUserList();
        }
        Intent intent = new Intent(activity, DiagnosticsResultsActivity.class);
        activity.startActivity(intent);
      }
      // Dismisses allowing state loss because the callback may fire after the activity has saved
      // its state.
      dismissAllowingStateLoss();
    }
  };

  /**
   * Canceller returned by runChecks. It is set in onStart() and run then cleared in onStop(), so
   * onStop() assumes onStart() ran first.
   */
  private Runnable mCancelRemainingTasks;

  /**
   * Pops up a dialog which runs diagnostics, then automatically goes to the student device
   * instructions activity (or the diagnostics results activity if there were any failures).
   */
  public static void run(Activity activity) {
    run(activity, false, false);
  }

  /**
   * Pops up a dialog which runs diagnostics, then shows a success dialog if everything passes (or
   * the diagnostics results activity if something failed).
   */
  public static void rerun(Activity activity) {
    run(activity, true, false);
  }

  /**
   * Like {@link #rerun(Activity)}, except the success dialog only offers to dismiss, and a failure
   * clears the user list.
   */
  public static void check(Activity activity) {
    run(activity, true, true);
  }

  /**
   * The public entry points map to flag pairs: run() is false/false, rerun() is true/false and
   * check() is true/true.
   */
  private static void run(Activity activity, boolean rerun, boolean check) {
    final DiagnosticsDialog df = new DiagnosticsDialog();
    Bundle args = new Bundle();
    args.putBoolean("rerun", rerun);
    args.putBoolean("check", check);
    df.setArguments(args);
    FragmentTransaction tr = activity.getFragmentManager().beginTransaction();
    tr.add(df, null);
    // Committed allowing state loss, so calling this after the activity saved its state does not
    // throw.
    tr.commitAllowingStateLoss();
  }

  @SuppressLint("InflateParams")
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The base dialog is discarded; the returned AlertDialog wraps the progress layout, which is
    // inflated with a null root.
    super.onCreateDialog(savedInstanceState);
    final Activity activity = getActivity();
    final LayoutInflater inflater = activity.getLayoutInflater();
    return new AlertDialog.Builder(activity)
        .setView(inflater.inflate(R.layout.diagnostics_progress_dialog, null))
        .create();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Blocks cancellation while checks run; only the rerun success path turns it back on.
    setCancelable(false);
    final Dialog dialog = getDialog();
    final Button button = (Button) dialog.findViewById(R.id.diagnostics_continue_btn);
    // The button is hidden again on every start, because a restart reruns the checks from the
    // beginning.
    button.setVisibility(View.GONE);
    final Context context = dialog.getContext();
    final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.diagnostics_progress_bar);
    mCancelRemainingTasks =
        Diagnostics.INSTANCE.runChecks(context, progressBar, mOnSuccess, mOnFailure);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops checks that are still pending so they do not report back to a stopped fragment.
    mCancelRemainingTasks.run();
    mCancelRemainingTasks = null;
  }

  private void dismissAndShowInstructions() {
    Activity activity = getActivity();
    Intent intent = new Intent(activity, StudentDeviceInstructionsActivity.class);
    activity.startActivity(intent);
    // Slides the instructions in from the right as this screen slides out to the left.
    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    dismissAllowingStateLoss();
  }
}
