package com.google.android.apps.edu.nfcprogrammer.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;

import javax.annotation.Nonnull;

/**
 * Subclass of {@link AlertDialog.Builder} with sensible Programmer defaults.
 * 
 */
public class ProgrammerDialogBuilder extends AlertDialog.Builder {

  /**
   * Adds an OK button that only closes the dialog; use the two-argument constructor to leave it
   * out.
   */
  public ProgrammerDialogBuilder(Context context) {
    super(context);
    setDefaultPositiveButton();
  }
  
  public ProgrammerDialogBuilder(Context context, boolean setDefaultPositiveButton) {
    super(context);
    if (setDefaultPositiveButton) {
      setDefaultPositiveButton();
    }
  }

  private void setDefaultPositiveButton() {
    setPositiveButton(R.string.msg_ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // OK
      }
    });
  }

  /**
   * The message is parsed as HTML, so markup characters in plain text must be escaped.
   */
  @Override
  @Nonnull
  public ProgrammerDialogBuilder setMessage(CharSequence message) {
    // Parse the message for HTML, which will enable us to have links.
    return (ProgrammerDialogBuilder) super.setMessage(Html.fromHtml(message.toString()));
  }

  @Override
  @Nonnull
  public ProgrammerDialogBuilder setMessage(int messageResId) {
    // Parse the message for HTML, which will enable us to have links.
    return setMessage(getContext().getString(messageResId));
  }

  @Override
  @Nonnull
  public AlertDialog show() {
    // Links are made clickable only after show(), because the message view is looked up on the
    // shown dialog.
    AlertDialog dialog = super.show();

    // Make links in the already shown message clickable.
    View text = dialog.findViewById(android.R.id.message);
    if (text instanceof TextView) {
      TextView tv = (TextView) text;
      tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
    // Disable canceling the dialog on touches outside its bounds
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
}
