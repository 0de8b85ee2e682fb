package com.google.android.apps.edu.nfcprogrammer.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.model.UserDataStore;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;
import com.google.android.apps.edu.nfcprogrammer.services.utils.BumpInfoBuilder;
import com.google.android.apps.edu.nfcprogrammer.services.utils.BumpInfoBuilderM;
import com.google.android.apps.edu.nfcprogrammer.services.utils.BumpInfoBuilderPreM;
import com.google.android.apps.edu.nfcprogrammer.util.AsyncUtil;
import com.google.android.apps.edu.nfcprogrammer.util.NfcEventBridge;
import com.google.android.apps.edu.nfcprogrammer.util.NfcManager;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerDialogBuilder;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;
import com.google.android.provisioncomm.util.ReflectionHelper;
import com.google.common.annotations.VisibleForTesting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Manages the UI and NFC for the duration of the wireless provisioning process. Subclasses of this
 * class work with either a registered list of users or a single user. Specialized behavior for
 * the two base workflows - provisioning individual students vs. multiple students - should be
 * implemented in subclasses of ProgrammingActivity.
 */
public abstract class ProgrammingActivity extends NavDrawerActivity
    implements NfcAdapter.CreateNdefMessageCallback, NfcAdapter.OnNdefPushCompleteCallback {

  private static WeakReference<ProgrammingActivity> sInstance;

  /**
   * Interface to the tablet NFC device.
   */
  private NfcAdapter mNfcAdapter;

  /**
   * Whether the NDEF push message callback is currently registered.
   */
  protected boolean nfcEnabled;

  /**
   * The list of all users.
   */
  private UserList mUserList;

  /**
   * Returns null before any instance is created and after onDestroy; the weak reference also lets
   * the activity be collected without an explicit clear.
   */
  @VisibleForTesting
  public static ProgrammingActivity getInstance() {
    return sInstance != null
        ? sInstance.get()
        : null;
  }

  /**
   * Mode 0 also clears the stored user list as a side effect; every mode other than 0 and 2 maps
   * to the list workflow.
   */
  public static Class<? extends ProgrammingActivity> getNextProgrammingActivity(
      int currentMode) {
    switch(currentMode) {
    case 0:
      UserDataStore.clearUserList();
      return ProgrammingNoAccountsActivity.class;

    case 2:
      return ProgrammingSingleFlowActivity.class;
    }
    return StudentListProgrammingActivity.class;
  }

  private NfcManager mNfcManager;

  /**
   * Handler used to post and cancel delayed work on the UI thread.
   */
  protected Handler mHandler;

  /**
   * Marks the NFC manager as between bumps and schedules the end of that state.
   */
  private final Runnable mDisableNfcCallback = new Runnable() {
    @Override
    public void run() {
      // Runs once per created message: the manager stays "between bumps" for 3000 ms, then the
      // next callback ends that state.
      mNfcManager.setBetweenBumps(true);
      mHandler.postDelayed(mEnableNfcCallback, 3000L);
    }
  };

  /**
   * Delay code to enable NFC.
   */
  private final Runnable mEnableNfcCallback = new Runnable() {
    @Override
    public void run() {
      mNfcManager.setBetweenBumps(false);
    }
  };

  protected AlertDialog mInstructionsDialog;

  private boolean mErrorDialogShown = false;

  /**
   * Receives network state change broadcasts.
   */
  private BroadcastReceiver mNetworkChangedReceiver;
  private IntentFilter mNetworkChangedFilter;

  /**
   * Runnable to be called 10 seconds after we receive a network change broadcast
   */
  private Runnable mCheckNetworkRunnable = new Runnable() {
    @Override
    public void run() {
        checkNetwork();
      }
    };

  /**
   * Whether the network is known to be OK and stable; this is verified with a connectivity check,
   * and implies that shouldWait is false.
   */
  private boolean mIsNetworkActive;

  private ScheduledThreadPoolExecutor mScheduler;
  private ScheduledFuture<Void> mWifiTimer;

  /**
   * Creates a new ProgrammingActivity.
   */
  public ProgrammingActivity() {
    ProgrammerLogger.logd("Creating ProgrammingActivity");
  }

  /**
   * The ProgrammingActivity will receive "advance" intents from the test harness, which ordinarily
   * would be bumps from the Learner device.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only a value that Boolean.parseBoolean accepts ("true", any case) triggers a simulated bump.
    String advanceValue = intent.getStringExtra("advance");
    String nfcLlcpVersion = intent.getStringExtra("nfcLlcpVersion");

    // Byte.toString gives the decimal "17", which Byte.valueOf below parses back to 0x11; a
    // supplied extra must also be a decimal in -128..127, since a form like "0x12" or "300" makes
    // Byte.valueOf throw.
    if (nfcLlcpVersion == null) {
      // 0x11 is actually NFC LLCP 1.1
      nfcLlcpVersion = Byte.toString((byte) 0x11);
    }

    ProgrammerLogger.logi("Got intent to advance: " + advanceValue +
        " llcpVersion: " + nfcLlcpVersion);
    if (advanceValue != null && Boolean.parseBoolean(advanceValue)) {
      simulateBumpForHarness(Byte.valueOf(nfcLlcpVersion));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Replaced on each create and cleared in onDestroy, so getInstance only sees a live activity.
    sInstance = new WeakReference<>(this);
    if (mUserList == null) {
      // Gets the user list and check if return is null
      UserList tmpUserList = generateUserList();
      if (tmpUserList == null) {
        ProgrammerLogger.loge("ProgrammingActivity could not get the UserList.");
        finish();
      } else {
        mUserList = tmpUserList;
      }
    }

    mNfcManager = new NfcManager();
    settings().setProvisioningStartTime(System.currentTimeMillis());
    mHandler = new Handler();
    mNetworkChangedReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(final Context context, final Intent intent) {
        handleNetworkChangeEvent(intent);
      }
    };
    mNetworkChangedFilter = new IntentFilter();
    mNetworkChangedFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

    mScheduler = new ScheduledThreadPoolExecutor(0);

    // NfcManager reaches the adapter registration only through these two calls; the guards in
    // enableNfc and disableNfc make repeated calls harmless.
    mNfcManager.setNfcCallback(new NfcManager.NfcCallback() {

      @Override
      public void enableNfc() {
        ProgrammingActivity.this.enableNfc();
      }

      @Override
      public void disableNfc() {
        ProgrammingActivity.this.disableNfc();
      }
    });
    setupProvisioning();

    showInstructions();
  }

  @Override
  protected void onStart() {
    super.onStart();
    ViewGroup groupView = (ViewGroup) findViewById(R.id.student_device_version_configuration_group);
    if (groupView != null) {
      if (NfcEventBridge.isLlcpVersionSupported()) {
        groupView.setVisibility(View.GONE);
      } else {
        groupView.setVisibility(View.VISIBLE);
      }
    }
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    sInstance = null;
    dismissInstructions();

    if (mScheduler != null) {
      mScheduler.shutdownNow();
      mScheduler = null;
    }
  }

  /**
   * Get the NFC adapter, make sure NFC is enabled, register the push complete callback and
   * mark provisioning as ready.
   */
  protected void setupProvisioning() {
    mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
    // This only opens the relevant settings screen; it does not wait, so the push-complete
    // callback is registered even when NFC is still off.
    ensureNfcEnabled(mNfcAdapter);
    ProgrammerLogger.logd("setup Provisioning");
    mNfcAdapter.setOnNdefPushCompleteCallback(this, this);
    mNfcManager.setProvisioningReady(true);
  }

  @Override
  public NdefMessage createNdefMessage(NfcEvent event) {

    final NfcEventBridge eventBridge = new NfcEventBridge(event);
    return blockForMessage(eventBridge);
  }

  @Override
  public void onNdefPushComplete(NfcEvent event) {
    // This is called from a Binder thread. Post it to the UI thread.
    this.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        onNdefPushComplete();
      }
    });
  }

  @Nullable
  public NdefMessage createNdefMessage(NfcEventBridge event) {
    final User currentUser = mUserList.getCurrentUser();
    // Returning null here means nothing is pushed for this bump.
    if (!currentUser.isReadyForBump()) {
      return null;
    }

    byte peerLlcpVersion = event.getPeerLlcpVersion();

    if (settings().isBumpPostLmpStudentDevicesSelected()) {
      // Always send post-LMP message when configured to do so, regardless of handset model.
      peerLlcpVersion = 0x12;
    }

    ProgrammerLogger
        .logd("Bumping a device with LLCP version " + peerLlcpVersion);

    // Mark the NFC manager as between bumps for the next 3 seconds.
    mHandler.post(mDisableNfcCallback);

    return buildBumpInfoMessageToSend(peerLlcpVersion);
  }

  public void onNdefPushComplete() {
    ProgrammerLogger.logd("NdefPushComplete");

    // Push completion is what marks a user bumped; the list then always moves forward.
    mUserList.getCurrentUser().setBumped(true);
    nextUser(true);
  }

  protected void nextUser(boolean forward) {
    dismissInstructions();
    updateUser(forward);
    updateUserDisplay();
  }

  protected void updateUser(boolean forward) {
    mUserList.nextUser(forward);
  }

  protected UserList getUserList() {
    return mUserList;
  }

  protected boolean isCurrentUserValid() {
    final User user = getUserList().getCurrentUser();
    // A null or unverified user is never valid; otherwise validity equals bump readiness.
    return user != null && user.isVerified()
        ? user.isReadyForBump()
        : false;
  }

  /**
   * Schedule a connectivity check if the list received a
   * WifiManager.NETWORK_STATE_CHANGED_ACTION intent.
   */
  protected void handleNetworkChangeEvent(final Intent intent) {
    if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
      // Earlier pending checks are not removed, so several broadcasts within 10 s each run their
      // own check.
      mHandler.postDelayed(mCheckNetworkRunnable, 10000L);
    }
  }

  /**
   * Returns true if the network is connected and the SSID is the expected SSID.
   */
  protected boolean networkIsGood() {
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if (netInfo == null || !netInfo.isConnected()) {
      return false;
    }
    // getting currently associated SSID
    WifiManager wfm = (WifiManager) getSystemService(WIFI_SERVICE);
    WifiConfiguration config = getConnectedNetwork(wfm);
    if (config == null) {
      return false;
    }
    return config.SSID.equals(settings().getWifiSsid());
  }


  /*
   * Sets the network-up flag appropriately, and updates the NFC network flag through
   * userUpdated().
   */
  private void setNetworkDown(final boolean networkDown) {
    // The flag must be set before userUpdated, which reads it through shouldWait.
    mIsNetworkActive = !networkDown;
    mNfcManager.setNetworkReady(mIsNetworkActive);
    userUpdated();
  }

  /**
   * Verify network connectivity and the correct Wifi SSID; notify the user if not.
   */
  private void checkNetwork() {
    if (!networkIsGood()) {
      setNetworkDown(true);
      // The dialog appears only if nothing cancels the timer within the next 20 s.
      scheduleNetworkErrorDialog();
    } else {
      cancelNetworkErrorDialog();
      setNetworkDown(false);
    }
  }

  /**
   * Set a scheduled future to show an error dialog.
   */
  private void scheduleNetworkErrorDialog() {
    // At most one dialog timer is pending. The field is not cleared when the timer fires, so no
    // new one is scheduled until Retry, Ignore, onPause or a good network check cancels it.
    if (mWifiTimer == null && mScheduler != null) {
      mWifiTimer = mScheduler.schedule(new Callable<Void>() {

        @Override
        public Void call() throws Exception {
          // The scheduler thread cannot touch views, so the dialog is shown on the UI thread.
          runOnUiThread(new Runnable() {

            @Override
            public void run() {
              showNetworkConnectionLostDialog();
            }
          });
          return null;
        }
      }, 20, TimeUnit.SECONDS);
    }
  }

  /**
   * Cancel the scheduled network error dialog.
   */
  private void cancelNetworkErrorDialog() {
    if (mWifiTimer != null) {
      mWifiTimer.cancel(true);
      mWifiTimer = null;
    }
  }

  /**
   * Initialize the screen when the list is resumed.
   */
  @Override
  protected void onResume() {
    super.onResume();
    mNfcManager.setScreenVisible(true);
    updateUserDisplay();
    // Checked at once on resume rather than waiting for the first broadcast, since shouldWait
    // stays true until a check passes.
    checkNetwork();
    registerReceiver(mNetworkChangedReceiver, mNetworkChangedFilter);
  }

  /**
   * Marks the screen as hidden and stops listening for network changes when the activity is
   * paused.
   */
  @Override
  protected void onPause() {
    super.onPause();
    mNfcManager.setScreenVisible(false);
    // Mirrors onResume: the receiver, the pending 10 s check and the 20 s dialog timer all stop
    // while paused.
    unregisterReceiver(mNetworkChangedReceiver);
    mHandler.removeCallbacks(mCheckNetworkRunnable);
    cancelNetworkErrorDialog();
  }

  private void disableNfc() {
    if (!nfcEnabled) {
      return;
    }
    // A null callback unregisters the push message source for this activity.
    mNfcAdapter.setNdefPushMessageCallback(null, this);
    nfcEnabled = false;
  }

  private void enableNfc() {
    if (nfcEnabled) {
      return;
    }
    // Also refuses to register while inactive or after every user is done; nfcEnabled stays false
    // so a later call can retry.
    if (!mIsActive) {
      return;
    }
    if (mUserList.areAllUsersDone()) {
      ProgrammerLogger.logd("All users bumped - not enabling NFC");
      return;
    }
    try {
      // Register the callback with the no-confirm flag through reflection.
      @SuppressWarnings("deprecation")
      final ReflectionHelper<NfcAdapter> reflectionHelper =
          ReflectionHelper.forClass(NfcAdapter.class);
      // FLAG_NDEF_PUSH_NO_CONFIRM is read at runtime; a missing or non-Integer field or a changed
      // signature falls back to the plain registration below.
      final int flag = (Integer) reflectionHelper
          .getStaticField("FLAG_NDEF_PUSH_NO_CONFIRM");
      reflectionHelper
          .addArgument(this, NfcAdapter.CreateNdefMessageCallback.class)
          .addArgument(this, Activity.class).addArgument(flag, int.class);
      reflectionHelper.callMethod("setNdefPushMessageCallback", mNfcAdapter);
      ProgrammerLogger.logd("New callback set successfully");
    } catch (IllegalArgumentException | ClassCastException e) {
      mNfcAdapter.setNdefPushMessageCallback(this, this);
      ProgrammerLogger.loge("setNdefPushMessageCallback API has changed", e);
    }
    // Set before userUpdated so the list sees NFC as enabled when computing its ready state.
    nfcEnabled = true;
    userUpdated();
  }

  @Override
  public void setupFooter() {
    super.setupFooter();
    addDrawerMenuOption(R.drawable.ic_view_carousel_grey600_24, R.string.title_instructions,
        0, new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            closeNavDrawer();
            showInstructions();
          }
        });
  }

  /**
   * Show instructions dialog.
   */
  private void showInstructions() {
    int layoutId;
    // Mode 2 gets the single-user layout; every other mode shows the multiple-user layout.
    switch (settings().getCurrentMode()) {
    case 2:
      layoutId = R.layout.bump_instructions_single;
      break;
    default:
      layoutId = R.layout.bump_instructions_multiple;
      break;
    }
    // Inflate the dialog
    LayoutInflater inflater = getLayoutInflater();
    View dialogView = inflater.inflate(layoutId, null);
    mInstructionsDialog = new ProgrammerDialogBuilder(this, false)
        .setOnDismissListener(new DialogInterface.OnDismissListener() {

          @Override
          public void onDismiss(DialogInterface dialog) {
            // Nulling the field here covers every dismissal path, including the continue button
            // and dismissInstructions.
            dialog.dismiss();
            // Make sure the instructions get displayed anew the next time they are requested.
            mInstructionsDialog = null;
          }
        }).setView(dialogView).show();
    dialogView.findViewById(R.id.continue_button).setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        mInstructionsDialog.dismiss();
      }
    });
  }

  /**
   * Dismiss instructions dialog.
   */
  protected void dismissInstructions() {
    if (mInstructionsDialog != null) {
      mInstructionsDialog.dismiss();
      mInstructionsDialog = null;
    }
  }

  @SuppressLint("InflateParams")
  public void showNetworkConnectionLostDialog() {
    ContextThemeWrapper themedContext = new ContextThemeWrapper(this,
        android.R.style.Theme_DeviceDefault_Light);

    ProgrammerDialogBuilder alert = new ProgrammerDialogBuilder(themedContext);
    alert.setTitle(R.string.title_error)
        .setView(((LayoutInflater)themedContext.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_network_connection_lost, null))
        .setPositiveButton(R.string.btn_retry, new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int id) {
            // Clearing the timer first lets checkNetwork schedule a fresh 20 s timer if the
            // network is still bad.
            cancelNetworkErrorDialog();
            checkNetwork();
          }
        })
        .setNegativeButton(R.string.btn_ignore, new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int id) {
            cancelNetworkErrorDialog();
          }
        });
    showErrorDialog(alert);
  }

  /**
   * The network-lost dialog's Wi-Fi settings button (android:onClick, found through the themed
   * context's base, this activity: the method must be public in a public class).
   */
  public void onWifiSettingsButtonClick(View v) {
    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
  }

  /**
   * Called when the main button is clicked.
   */
  public void onButtonClick(View v) {
    exitToHomeActivity();
  }

  /**
   * Cleans up any resources or state used by the provisioning flow and returns to the home screen.
   */
  private void exitToHomeActivity() {
    // Provisioning is marked not ready before the list is cleared and NFC is unregistered.
    mNfcManager.setProvisioningReady(false);

    // Clear user list.
    UserDataStore.clearUserList();

    disableNfc();
    returnToStartPage();
  }

  /**
   * onBackPressed will either close the nav drawer or exit the current activity
   */
  @Override
  public void onBackPressed() {
    if (navDrawerOpen()) {
      closeNavDrawer();
    } else {
      doBackPressed();
    }
  }

  /**
   * Exit the activity and return to the previous activity.
   */
  protected void doBackPressed() {
    mNfcManager.setProvisioningReady(false);
    finish();
  }

  private void ensureNfcEnabled(NfcAdapter nfcAdapter) {
    // At most one settings screen opens; NFC being off takes precedence over NDEF push being off.
    if (!nfcAdapter.isEnabled()) {
      startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
    } else if (!nfcAdapter.isNdefPushEnabled()) {
      startActivity(new Intent(android.provider.Settings.ACTION_NFCSHARING_SETTINGS));
    }
    ProgrammerLogger.logd("Passed the mNfcAdapter enabled checks");
  }

  /**
   * Show an error dialog if no other error dialog has been shown.
   */
  protected void showErrorDialog(AlertDialog.Builder builder) {
    // Only one error dialog at a time; later requests are dropped, not queued, until it is
    // dismissed.
    if (mErrorDialogShown) {
      ProgrammerLogger.logi("Dialog already shown, not showing new dialog");
      return;
    }

    mErrorDialogShown = true;
    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

      @Override
      public void onDismiss(DialogInterface dialog) {
        mErrorDialogShown = false;
      }
    });
    builder.show();
  }

  protected NfcManager getNfcManager() {
    return mNfcManager;
  }

  /**
   * Gets the UserList for this activity.
   */
  protected UserList generateUserList() {
    return UserDataStore.getUserList();
  }

  abstract void updateUserDisplay();

  protected abstract void userUpdated();

  /**
   * Whether the list should wait because the network is not active.
   */
  protected boolean shouldWait() {
    // True from creation until a connectivity check succeeds, because mIsNetworkActive starts
    // false.
    return !mIsNetworkActive;
  }

  /**
   * Simulates a bump: creates the NDEF message for the given LLCP version and then posts the
   * push-complete callback as if the transfer had succeeded, which runs the rest of the
   * "bump detected" logic.
   */
  public NdefMessage simulateBump(byte peerLlcpVersion) {
    final NfcEventBridge event = new NfcEventBridge(peerLlcpVersion);
    // Get the LLCP version of the incoming bump and create a message from it.
    // Record the entire message that is created so that it can be verified.
    final NdefMessage message = blockForMessage(event);

    // Rather than negotiate with real NFC stack to tell the complete handler that the message
    // was pushed, directly push a callback to the list.
    postNfcCompleteEvent();

    return message;
  }

  private void postNfcCompleteEvent() {

    // The 1000 ms delay lets the bump's own UI-thread work finish before completion advances the
    // list.
    mHandler.postDelayed(new Runnable() {

      @Override
      public void run() {
        onNdefPushComplete();
      }
    }, 1000);
  }

  /**
   * Like simulateBump, ProgrammingActivity will get an "advance" intent instead of have
   * another device bump it.  The test harness will pass along whatever LLCP version the
   * incoming connection will be configured as.
   *
   * A "bump.props" file is written to the app's external files directory which contains
   * the result of handling this bump.
   */
  public void simulateBumpForHarness(byte nfcLlcpVersion) {
    File externalFilesDir = getExternalFilesDir(null);
    if (externalFilesDir == null) {
      ProgrammerLogger.logw("No directory for external files.");
      return;
    }
    File props = new File(externalFilesDir, "bump.props");
    // FileOutputStream truncates, so the file holds only the result of the latest harness bump.
    try (OutputStream out = new FileOutputStream(props)) {
      final User user = mUserList.getCurrentUser();

      // Output is "WAIT", "ERROR <username> <code>", or the payload of the message's first record.
      if (shouldWait() || user.isVerifying()) {
        out.write("WAIT".getBytes("US-ASCII"));
      } else if (!user.isReadyForBump()) {
        out.write(("ERROR " + user.username + " " + user.getErrorCode()).getBytes("US-ASCII"));
        // A user who is not ready is skipped backward, matching a failed bump.
        ProgrammingActivity.this.nextUser(false);
      } else {
        final NfcEventBridge event = new NfcEventBridge(nfcLlcpVersion);
        // Posting first is harmless: the 1000 ms delay and this method running on the UI thread
        // keep completion after the message is built.
        postNfcCompleteEvent();
        final NdefMessage message = createNdefMessage(event);
        out.write(message.getRecords()[0].getPayload());
      }
    } catch (IOException e) {
      ProgrammerLogger.logw("Couldn't write props.", e);
    }
  }

  public NdefMessage buildBumpInfoMessageToSend(byte peerLlcpVersion) {
    final BumpInfoBuilder infoBuilder;
    // The byte comparison is signed; versions from 0x12 up to 0x7F use the M builder and anything
    // lower, including negative bytes, uses the pre-M one.
    if (peerLlcpVersion >= 0x12 /* M */) {
      infoBuilder = new BumpInfoBuilderM();
    } else {
      infoBuilder = new BumpInfoBuilderPreM();
    }
    return infoBuilder.buildBumpInfoMessage(this, mUserList.getCurrentUser());
  }

  /**
   * Get the NdefMessage corresponding to the incoming NfcEventBridge on the UI thread,
   * and wait for it to be received.
   */
  private NdefMessage blockForMessage(final NfcEventBridge event) {
    // Posting to the main looper and waiting here would deadlock on the main thread, so the
    // message is built directly.
    if (AsyncUtil.onMainThread()) {
      return createNdefMessage(event);
    }
    final Object sync = new Object();
    class Helper implements Runnable {

      volatile NdefMessage message = null;

      @Override
      public void run() {
        try {
          message = createNdefMessage(event);
        } finally {
          synchronized (sync) {
            sync.notify();
          }
        }
      }
    }
    final Helper helper = new Helper();
    final Handler handler = new Handler(Looper.getMainLooper());
    // The lock is held from before the post until wait releases it, so the helper's notify cannot
    // happen before the wait starts.
    synchronized (sync) {
      try {
        handler.post(helper);
        sync.wait();
      } catch (InterruptedException e) {
        // On interrupt the wait ends early and the returned message may still be null.
        ProgrammerLogger.loge(e);
      }
    }
    return helper.message;
  }
}
