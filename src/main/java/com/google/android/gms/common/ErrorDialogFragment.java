/*
 * Shows a prebuilt Dialog through a DialogFragment, so the fragment manager handles its display
 * and lifecycle. Cancel events are passed on to an optional listener.
 */
package com.google.android.gms.common;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends DialogFragment {
    private Dialog mDialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment frag = new ErrorDialogFragment();
        Dialog myDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // The dialog's own listeners are cleared so that a cancel reaches the caller only through
        // this fragment's onCancel.
        myDialog.setOnCancelListener(null);
        myDialog.setOnDismissListener(null);
        frag.mDialog = myDialog;
        // With a null listener the field stays null, and onCancel then does nothing.
        if(cancelListener != null) {
            frag.cancelListener = cancelListener;
        }

        return frag;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mDialog is not saved in fragment state, so a fragment recreated without newInstance has
        // no dialog. setShowsDialog(false) keeps it from trying to show null.
        if(this.mDialog == null) {
            this.setShowsDialog(false);
        }

        return this.mDialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
