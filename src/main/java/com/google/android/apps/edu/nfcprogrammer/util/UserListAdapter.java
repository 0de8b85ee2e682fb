package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;

/**
 * Adapter that binds student names to the student list "status" views.
 * 
 */
public class UserListAdapter extends ArrayAdapter<User> {
  private boolean mReadyToBump;
  private UserList mList;

  /**
   * Constructs an adapter that binds {@link User} objects to
   * "student_list_item".
   */
  public UserListAdapter(Context context, int resources, UserList users) {
    super(context, resources, users);
    mList = users;
    // Starts ready, so "Ready" shows until notifyReadyToBump(false) is called.
    mReadyToBump = true;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Rows are read from the same UserList given to ArrayAdapter, so changes to it appear after
    // notifyDataSetChanged.
    User user = mList.get(position);

    View view = convertView;
    if (convertView == null) {
      // Create a new view for each item referenced by the Adapter
      LayoutInflater vi =
          (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = vi.inflate(R.layout.student_list_item, parent, false);
    }

    int status = user.getStatusResourceId();
    // If we are not connected or no Android devices are connected, we don't
    // want to say "Ready", because nothing will actually happen when we try to
    // bump.
    if (status == R.string.status_ready && !mReadyToBump) {
      status = R.string.status_wait;
    }

    TextView usernameView = (TextView) view.findViewById(R.id.username);
    usernameView.setText(user.username);
    TextView statusView = (TextView) view.findViewById(R.id.prov_status);
    statusView.setText(status);
    // The empty status gets a dedicated spoken description instead of its displayed text.
    if (status == R.string.status_none) {
      statusView.setContentDescription(getContext().getString(
        R.string.no_provisioning_status_description));
    } else {
      statusView.setContentDescription(getContext().getString(status));
    }
    // Only error rows show the help icon; the else clears it, because a recycled row may still
    // carry it.
    if (status == R.string.status_error) {
      statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
          R.drawable.quantum_ic_help_grey600_18, 0);
    } else {
      statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    // The background is set on both branches for the same reason: recycled rows keep their earlier
    // state.
    if (user.isCurrent()) {
      view.setBackgroundResource(R.color.current_user_background);
    } else {
      view.setBackgroundResource(android.R.color.transparent);
    }

    return view;
  }

  /**
   * Notifies whether the programmer is ready to bump or not.
   * 
   * @param isReady true if the programmer is ready to bump users.
   */
  public void notifyReadyToBump(boolean isReady) {
    // Does not redraw; call notifyDataSetChanged so the visible rows pick up the change.
    mReadyToBump = isReady;
  }
}
