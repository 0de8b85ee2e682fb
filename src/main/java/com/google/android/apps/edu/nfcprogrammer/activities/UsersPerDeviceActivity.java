/*
 * Lets the teacher pick from one to five students per device with a seek bar and five tappable
 * labels. The count lives in mAdditionalUsers: onResume loads it from settings and onPause writes
 * it back. Label taps, releasing the bar and resuming all go through setAdditionalUsers, which
 * snaps the bar to that label and bolds it. While the bar is dragged only the highlight follows;
 * the value changes on release. The InfoEnteringActivity hooks are empty because the count is
 * saved directly in settings.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.util.CardAnimationHelper;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Activity for selecting how many students will use each device.
 */
public class UsersPerDeviceActivity extends InfoEnteringActivity {
  /**
   * This card is animated on entry and return.
   */
  private View mUsersPerDeviceCard;

  private SeekBar mSeekBar;

  /**
   * List order is the mapping: index i means i + 1 students.
   */
  private List<TextView> mSeekBarLabels;

  /**
   * This is a 1-based count; setAdditionalUsers turns it into label index count − 1.
   */
  private int mAdditionalUsers;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.users_per_device_activity);
    mUsersPerDeviceCard = findViewById(R.id.users_per_device_card);
    setupNavDrawer(AccountSelectionState.ENABLED);
    initializeSeekBar();
  }

  private void initializeSeekBar() {
    mSeekBar = (SeekBar) findView(R.id.user_per_device_seek_bar);
    SeekBarChangeListener seekBarListener = new SeekBarChangeListener();
    mSeekBar.setOnSeekBarChangeListener(seekBarListener);
    mSeekBarLabels =
        new ImmutableList.Builder<TextView>()
            .add((TextView) findViewById(R.id.number_of_students_1))
            .add((TextView) findViewById(R.id.number_of_students_2))
            .add((TextView) findViewById(R.id.number_of_students_3))
            .add((TextView) findViewById(R.id.number_of_students_4))
            .add((TextView) findViewById(R.id.number_of_students_5))
            .build();

    for (TextView seekBarLabel : mSeekBarLabels) {
      seekBarLabel.setClickable(true);
      // Tapping a label selects its value directly.
      seekBarLabel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          TextView numberOfStudentsLabel = (TextView) view;
          // Position in the list gives the count; for example, the third label has index 2, so the
          // count becomes 3.
          setAdditionalUsers(mSeekBarLabels.indexOf(numberOfStudentsLabel) + 1);
        }
      });
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restores the saved count, then sets mode 1 and enables the cart model for the following
    // screens.
    setAdditionalUsers(settings().getAdditionalUsers());
    settings().setCurrentMode(1);
    settings().setCartModelEnabled(true);
  }

  @Override
  protected void onPause() {
      super.onPause();
      // Saving here means the next onResume shows the same choice.
      settings().setAdditionalUsers(mAdditionalUsers);
  }

  @Override
  public void onNextClicked(View v) {
    super.onNextClicked(v);
    startNextActivity(SelectWifiActivity.class);
  }

  @Override
  protected void loadInfoFromPreferences() {}

  @Override
  protected void storeInfoInPreferences() {}

  @Override
  protected boolean validateInput() {
    return true;
  }

  @Override
  protected void storeUserInput() {}

  //---------------------------------------------------------------------------
  // UI methods
  //---------------------------------------------------------------------------

  private void moveSeekBarToIndex(int seekBarIndex) {
    // With a max of 100 and five labels, index 2 gives round(2 / 4 × 100) = 50. The label is
    // highlighted here because setProgress from code does not trigger the listener's highlighting.
    int seekBarProgress = convertIndexToSeekBarProgress(seekBarIndex);
    mSeekBar.setProgress(seekBarProgress);
    highlightSelectedSeekBarLabel(seekBarIndex);
  }

  private void highlightSelectedSeekBarLabel(int selectedIndex) {
    TextView selectedSeekBarLabel = mSeekBarLabels.get(selectedIndex);
    for (TextView seekBarLabel : mSeekBarLabels) {
      int style = (seekBarLabel == selectedSeekBarLabel)
          ? R.style.SmallBoldGreyText : R.style.SmallRegularGreyText;
      seekBarLabel.setTextAppearance(this, style);
    }
  }

  private int convertSeekBarProgressToIndex(int progress) {
    // Maps progress to the nearest label. The float cast avoids integer division, which would give
    // 0 for any progress below the max. With a max of 100, progress 60 gives 60 / 100 × 4 = 2.4,
    // which rounds to index 2.
    return Math.round((float) progress / mSeekBar.getMax() * (mSeekBarLabels.size() - 1));
  }

  private int convertIndexToSeekBarProgress(int index) {
    return Math.round((float) index / (mSeekBarLabels.size() - 1) * mSeekBar.getMax());
  }

  //---------------------------------------------------------------------------
  // Data methods
  //---------------------------------------------------------------------------

  private void setAdditionalUsers(int additionalUsers) {
    mAdditionalUsers = additionalUsers;
    // A count of 3, for example, moves the bar to index 2.
    moveSeekBarToIndex(additionalUsers - 1);
  }

  //---------------------------------------------------------------------------
  // Animation methods
  //---------------------------------------------------------------------------
  @Override
  protected void startActivityEnterAnimation() {
    CardAnimationHelper.animate(this, CardAnimationHelper.Direction.RIGHT_IN, mUsersPerDeviceCard);
  }

  @Override
  protected int startActivityReturnAnimation() {
    return CardAnimationHelper.animate(this, CardAnimationHelper.Direction.RIGHT_OUT, mUsersPerDeviceCard);
  }

  @Override
  protected void clearAnimation() {
    mUsersPerDeviceCard.clearAnimation();
  }

  @Override
  protected Pair<Integer, Integer> getActivityBackTransitionAnimations() {
    return new Pair<>(0, 0);
  }

  //---------------------------------------------------------------------------
  // Classes
  //---------------------------------------------------------------------------

  private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Only drags by the user are handled here; changes made in code already highlight through
      // moveSeekBarToIndex.
      if (fromUser) {
        int index = convertSeekBarProgressToIndex(progress);
        highlightSelectedSeekBarLabel(index);
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
      // Do nothing.
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      // Releasing at progress 60 (max 100) gives index 2, which sets the count to 3 and snaps the
      // bar back to 50.
      int progress = seekBar.getProgress();
      int index = convertSeekBarProgressToIndex(progress);
      setAdditionalUsers(index + 1);
    }
  }

}
