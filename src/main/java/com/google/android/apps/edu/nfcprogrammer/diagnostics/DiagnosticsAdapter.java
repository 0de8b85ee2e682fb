/*
 * Feeds the diagnostics results list. refresh() replaces the rows with
 * Diagnostics.INSTANCE.getFailures(), and getView turns each result into a card with an error or
 * warning icon, a message, optional HTML detail text and an optional button. The button either
 * runs the check's fix against the results activity or opens a dialog showing the debug info. Rows
 * themselves are disabled, so taps are handled only by links and the inner button.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.activities.DiagnosticsResultsActivity;

import java.util.Collections;
import java.util.List;

public class DiagnosticsAdapter extends BaseAdapter {
  private final DiagnosticsResultsActivity mActivity;

  /**
   * Starts as an empty list so getCount() is 0 until refresh() runs for the first time.
   */
  private List<DiagnosticsResult> mResults = Collections.emptyList();

  public DiagnosticsAdapter(DiagnosticsResultsActivity activity) {
    mActivity = activity;
  }

  /**
   * Returns true only if at least one row is an ERROR; a list holding only warnings, or an empty
   * list, returns false.
   */
  public boolean refresh() {
    mResults = Diagnostics.INSTANCE.getFailures();
    // Notifies before scanning the list, so the list redraws even when the method returns early.
    notifyDataSetChanged();
    for (final DiagnosticsResult result : mResults) {
      if (result.isError()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int getCount() {
    return mResults.size();
  }

  @Override
  public DiagnosticsResult getItem(int position) {
    return mResults.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Every row is reported disabled, so the row itself is not clickable.
   */
  @Override
  public boolean isEnabled(int position) {
    return false;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    final DiagnosticsResult result = getItem(position);
    final Context context = parent.getContext();
    final Resources resources = context.getResources();
    // A recycled view keeps the icon, text, visibility and listeners of its previous row, which is
    // why every branch below sets each of them explicitly.
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(context);
      convertView = inflater.inflate(R.layout.diagnostics_results_item, parent, false);
    }

    ImageView icon = (ImageView) convertView.findViewById(R.id.diagnostics_item_icon);
    if (result.isError()) {
      icon.setImageDrawable(resources.getDrawable(R.drawable.ic_error_grey600_24dp));
      icon.setContentDescription(resources.getText(R.string.diagnostics_icon_error));
    } else {
      icon.setImageDrawable(resources.getDrawable(R.drawable.ic_warning_grey600_24dp));
      icon.setContentDescription(resources.getText(R.string.diagnostics_icon_warning));
    }

    TextView message = (TextView) convertView.findViewById(R.id.diagnostics_item_message);
    message.setText(result.getMessageText());

    TextView detail = (TextView) convertView.findViewById(R.id.diagnostics_item_details);
    final String detailText = result.getDetailText();
    // Detail text is parsed as HTML, and LinkMovementMethod makes any links in it tappable; a null
    // detail hides the view instead of leaving stale text.
    if (detailText != null) {
      detail.setText(Html.fromHtml(detailText));
      detail.setMovementMethod(LinkMovementMethod.getInstance());
      detail.setVisibility(View.VISIBLE);
    } else {
      detail.setVisibility(View.GONE);
    }

    CardView button = (CardView) convertView.findViewById(R.id.diagnostics_item_button);
    // The click listener goes on the card's first child TextView, not on the CardView, so the
    // layout is assumed to put the label first.
    TextView text = (TextView) button.getChildAt(0);
    String buttonText = result.getButtonText();
    // A button label means the check offers a fix; without a label but with debug info, the same
    // button opens a details dialog instead.
    if (buttonText != null) {
      text.setText(buttonText);
      text.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          result.getDiagnosticsCheck().fix(mActivity);
        }
      });
      button.setVisibility(View.VISIBLE);
    } else if (result.getDebugInfo() != null) {
      text.setText(R.string.diagnostics_button_details);
      text.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          new AlertDialog.Builder(v.getContext())
              .setTitle(R.string.diagnostics_details_title)
              .setMessage(result.getDebugInfo())
              .setPositiveButton(R.string.msg_ok, null)
              .show();
        }
      });
      button.setVisibility(View.VISIBLE);
    } else {
      // No label and no debug info, so the button is hidden.
      button.setVisibility(View.GONE);
    }

    return convertView;
  }
}
