/*
 * Does the same job as ErrorDialogFragment on the support library's DialogFragment. It shows a
 * prebuilt Dialog through the fragment manager and passes cancel events on to an optional
 * listener.
 */
package com.google.android.gms.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.common.internal.Preconditions;

public class SupportErrorDialogFragment extends DialogFragment {
    private Dialog mDialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public static SupportErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        SupportErrorDialogFragment frag = new SupportErrorDialogFragment();
        Dialog myDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // The dialog's own listeners are cleared so that a cancel is handled only through this
        // fragment's onCancel.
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
        // mDialog is not saved in fragment state, so a recreated fragment may have none.
        // setShowsDialog(false) keeps it from trying to show a null dialog.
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
