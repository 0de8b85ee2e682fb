package com.google.android.apps.edu.nfcprogrammer.activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.util.CardAnimationHelper;

/**
 * This is the home activity for the Tag Programmer. It is the default landing activity when
 * launching the app.
 * Apart from populating the navigation drawer, this activity allows the user to choose between
 * single or multi user model for NFC tags.
 */
public class HomeActivity extends NavDrawerActivity {
    /**
     * Both cards are kept so the exit and re-enter animations can move them as a pair.
     */
    private View mSingleUserCard, mMultipleUsersCard;
    /**
     * Zero until a next button is clicked, so the animation methods fall back to the single-user
     * branch.
     */
    private int mClickedViewId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        setupNavDrawer(AccountSelectionState.ENABLED);
        mSingleUserCard = findViewById(R.id.single_user_card);
        mMultipleUsersCard = findViewById(R.id.multiple_users_card);
    }

    @Override
    protected Uri getHelpUri() {
        return Uri.parse("https://support.google.com/edu/android/answer/6012700");
    }

    /** Called when next button in any of the two cards is clicked. */
    public void onNextClicked(View clicked_view) {
        // When Home activity is resumed, this info is used for launching animation on proper card.
        mClickedViewId = clicked_view.getId();
        // Only the next buttons inside the two cards are expected to be wired to this handler.
        switch (clicked_view.getId()) {
            case R.id.single_user:
                startNextActivity(ActivationMethodActivity.class);
                break;
            case R.id.multiple_users:
                startNextActivity(UsersPerDeviceActivity.class);
                break;
            default:
                // Will not reach here.
                throw new IllegalStateException("Unexpected view clicked");
        }
    }

    @Override
    protected int startActivityExitAnimation() {
        // Animate exiting current card and entering the other card from right to left.
        if (mClickedViewId == R.id.multiple_users) {
            // The clicked card leaves first and the other card follows, both sliding to the left.
            return CardAnimationHelper.animate(this, CardAnimationHelper.Direction.LEFT_OUT,
                    mMultipleUsersCard, mSingleUserCard);
        } else {
            return CardAnimationHelper.animate(this, CardAnimationHelper.Direction.LEFT_OUT,
                    mSingleUserCard, mMultipleUsersCard);
        }
    }

    @Override
    protected void startActivityReenterAnimation() {
        // Animate returning to current card from the second card, from left to right.
        if (mClickedViewId == R.id.multiple_users) {
            // Mirrors the exit animation with the same card order, so the card that left is the
            // one that comes back.
            CardAnimationHelper.animate(this, CardAnimationHelper.Direction.LEFT_IN,
                    mMultipleUsersCard, mSingleUserCard);
        } else {
            CardAnimationHelper.animate(this, CardAnimationHelper.Direction.LEFT_IN, mSingleUserCard,
                    mMultipleUsersCard);
        }
    }

    @Override
    protected void clearAnimation() {
        // Clear any previously started animations, since the view would be restarted here.
        mMultipleUsersCard.clearAnimation();
        mSingleUserCard.clearAnimation();
    }

    @Override
    protected Pair<Integer, Integer> getActivityStartTransitionAnimations() {
        // Zero resources for both halves of the pair mean no window transition, leaving the card
        // animations as the only visible motion.
        return new Pair<>(0, 0);
    }
}
