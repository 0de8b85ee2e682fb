package com.google.android.apps.edu.nfcprogrammer.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;
import com.google.android.apps.edu.nfcprogrammer.util.UserListAdapter;

/**
 * Subclasses must implement selectUser, as this is an abstract class that subclasses
 * {@link com.google.android.apps.edu.nfcprogrammer.activities.ProgrammingActivity} as well.
 */
public abstract class ProgrammingListActivity extends ProgrammingActivity {

  protected UserListAdapter mUserAdapter;
  private ListView mListView;

  protected void setupListView() {
    mListView = (ListView) findView(R.id.user_list);
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A plain click passes longPress=false; the long-click listener passes true.
        selectUser(position, false);
      }
    });
    mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        selectUser(position, true);
        // Consuming the long click keeps the plain click from also firing.
        return true;
      }
    });
  }

  /**
   * Tell the adapter whether bumping is possible and report the waiting state to the NFC manager.
   */
  protected void checkIfShouldWait() {
    final boolean shouldWait = shouldWait();
    if (mUserAdapter != null) {
      // The adapter shows bumping as possible only when the network is up and the push callback is
      // registered.
      mUserAdapter.notifyReadyToBump(shouldWait ? false : nfcEnabled);
    }
    getNfcManager().setProvisioningLimitReached(shouldWait);
  }

  public abstract void selectUser(int position, boolean longPress);

  @Override
  public void userUpdated() {
    // Order matters: readiness and wait state are pushed to the NFC manager before the display
    // refreshes.
    getNfcManager().setStudentReady(isCurrentUserValid());
    // In list activity, update the ready state based on the network.
    checkIfShouldWait();
    updateUserDisplay();
  }

  @Override
  void updateUserDisplay() {
    // Only run as much of updateDisplay as needed for a full list.
    final UserList userList = getUserList();
    // runOnUiThread runs at once on the UI thread and posts otherwise; setupListView must have set
    // mListView before the first run.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (mUserAdapter == null) {
          mUserAdapter = new UserListAdapter(ProgrammingListActivity.this, R.layout.student_list_item, userList);
          mListView.setAdapter(mUserAdapter);
        }
        // Scroll to the current position in the list if it's changed.
        int currPosition = userList.getPosition();
        // setSelection is called only when the current user's position differs from the list's
        // selection.
        if (mListView.getSelectedItemPosition() != currPosition) {
          mListView.setSelection(currPosition);
        }

        mUserAdapter.notifyDataSetChanged();
      }
    });
  }

}
