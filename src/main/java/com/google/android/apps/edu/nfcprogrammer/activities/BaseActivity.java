package com.google.android.apps.edu.nfcprogrammer.activities;

import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.clearcut.ClearcutWrapper;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.util.GoogleFeedbackUtil;

import java.util.List;

/**
 * Base of every screen of the app: settings access, navigation to the next screen with its
 * animations, help, feedback and settings entry points, and the activity summary log.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** True while the activity is resumed. */
    protected boolean mIsActive;

    private ProgrammerPreferences mSettings;

    private final Handler mHandler = new Handler();

    /** When the activity was last resumed, for the activity summary. */
    private long mResumedAtMillis;

    /** The enter animation runs on the first resume after creation. */
    private boolean mEnterAnimationPending;

    /** Set once this activity started the next one, so coming back runs the reenter animation. */
    private boolean mReenterAnimationPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh creation runs the enter animation. A recreation from saved state, such as
        // after a configuration change, does not.
        mEnterAnimationPending = savedInstanceState == null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Views may still hold the transformation an exit animation left on them.
        clearAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsActive = true;
        // Start of the span that onPause logs.
        mResumedAtMillis = SystemClock.elapsedRealtime();
        // The enter animation wins over the reenter one, so a resume runs at most one of them.
        if (mEnterAnimationPending) {
            mEnterAnimationPending = false;
            startActivityEnterAnimation();
        } else if (mReenterAnimationPending) {
            mReenterAnimationPending = false;
            startActivityReenterAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsActive = false;
        // Logs how long the activity stayed resumed since the last onResume.
        ClearcutWrapper.getInstance().logActivitySummary(this,
                SystemClock.elapsedRealtime() - mResumedAtMillis);
    }

    /** Runs the return animation, then leaves the activity with the back transition. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only after the return animation's delay.
        runAfter(startActivityReturnAnimation(), new Runnable() {
            @Override
            public void run() {
                BaseActivity.super.onBackPressed();
                Pair<Integer, Integer> animations = getActivityBackTransitionAnimations();
                // overridePendingTransition must come right after finish or startActivity to apply
                // to that transition.
                overridePendingTransition(animations.first, animations.second);
            }
        });
    }

    /** Runs the task now, or on the main thread after the given delay. */
    private void runAfter(int delayMs, Runnable task) {
        // A delay of zero or less runs the task synchronously, so the default no-animation path
        // acts at once.
        if (delayMs > 0) {
            mHandler.postDelayed(task, delayMs);
        } else {
            task.run();
        }
    }

    /** @return the app's preferences */
    protected ProgrammerPreferences settings() {
        if (mSettings == null) {
            // Created on first use and kept for the life of the activity.
            mSettings = new ProgrammerPreferences(this);
        }
        return mSettings;
    }

    /** @return the administrator's account, the active account stored in settings, or null */
    protected String getAdminAccountName() {
        return settings().getActiveAccount();
    }

    /** @return the view with the given id in the content, or null */
    protected View findView(int id) {
        return findViewById(id);
    }

    /**
     * Runs the exit animation, then starts the given activity once it is over, with the Intent
     * passed through {@link #modifyIntent} and the start transition.
     */
    protected void startNextActivity(final Class<? extends BaseActivity> nextActivity) {
        runAfter(startActivityExitAnimation(), new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BaseActivity.this, nextActivity);
                // Subclasses add extras here, before the Intent is sent.
                modifyIntent(intent);
                startActivity(intent);
                Pair<Integer, Integer> animations = getActivityStartTransitionAnimations();
                overridePendingTransition(animations.first, animations.second);
                // Set only once the next activity has started, so the next onResume of this one
                // runs the reenter animation.
                mReenterAnimationPending = true;
            }
        });
    }

    /** Lets a subclass add extras to the Intent that starts the next activity. */
    protected void modifyIntent(Intent intent) {
    }

    /**
     * Animates this activity's views out before the next activity starts.
     *
     * @return the time in ms to wait before starting the next activity
     */
    protected int startActivityExitAnimation() {
        // 0 means no wait: the next activity starts synchronously.
        return 0;
    }

    /** Animates the views back in when the user returns from the next activity. */
    protected void startActivityReenterAnimation() {
    }

    /** Animates the views in when the activity is first shown. */
    protected void startActivityEnterAnimation() {
    }

    /**
     * Animates the views out when the user goes back.
     *
     * @return the time in ms to wait before the activity finishes
     */
    protected int startActivityReturnAnimation() {
        // 0 means the activity finishes without waiting.
        return 0;
    }

    /** Clears animations left on the views before the activity is shown again. */
    protected void clearAnimation() {
    }

    /** @return enter and exit animations of the window transition to the next activity */
    protected Pair<Integer, Integer> getActivityStartTransitionAnimations() {
        return new Pair<>(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /** @return enter and exit animations of the window transition when going back */
    protected Pair<Integer, Integer> getActivityBackTransitionAnimations() {
        return new Pair<>(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** @return the help page of this screen */
    protected Uri getHelpUri() {
        return Uri.parse("https://support.google.com/edu/android/");
    }

    /** Goes back to the home screen, closing every activity above it. */
    protected void returnToStartPage() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes the activities above an existing HomeActivity in the task. If there
        // is none, a new one is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    protected void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's token works whichever view holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /** @return the saved configuration of the Wi-Fi network now connected, or null */
    protected WifiConfiguration getConnectedNetwork(WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        // Either value may be null, for example when Wi-Fi is off; the result is null then.
        if (info != null && configurations != null) {
            for (WifiConfiguration configuration : configurations) {
                // The configuration is matched by network id, not by SSID.
                if (configuration.networkId == info.getNetworkId()) {
                    return configuration;
                }
            }
        }
        return null;
    }

    protected void setTextViewText(int viewId, String text) {
        ((TextView) findView(viewId)).setText(text);
    }

    protected void setTextViewTextById(int viewId, int stringId) {
        ((TextView) findView(viewId)).setText(stringId);
    }

    /** Opens the settings screen. */
    public void showAbout(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /** Opens this screen's help page. */
    public void showHelp(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, getHelpUri()));
    }

    /** Sends feedback with a screenshot and the app log. */
    public void showFeedbackForm(View view) {
        GoogleFeedbackUtil.showFeedbackForm(this, getWindow());
    }
}
