package com.google.android.apps.edu.nfcprogrammer.clearcut;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.android.apps.edu.nfcprogrammer.NfcProgrammerApplication;
import com.google.android.apps.edu.nfcprogrammer.common.AccountVerificationUtil;
import com.google.android.apps.edu.nfcprogrammer.common.G;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.logging.nfcprogrammer.NfcProgrammerLogProto.ActivitySummary;
import com.google.common.logging.nfcprogrammer.NfcProgrammerLogProto.DeviceProvisioningEvent;
import com.google.common.logging.nfcprogrammer.NfcProgrammerLogProto.DiagnosticsEvent;
import com.google.common.logging.nfcprogrammer.NfcProgrammerLogProto.NfcProgrammerLogEvent;

import java.util.UUID;

/**
 * The class wrapping around Google Play Services for logging.
 */
public class ClearcutWrapper
            implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener {
  private final String mAppVersion;
  private final GoogleApiClient mGoogleApiClient;
  private final ClearcutLogger mLogger;
  private final long mAppInstanceId;
  private final ProgrammerPreferences mProgrammerPreferences;
  private final int mFlowId;

  /**
   * Created lazily by getInstance(), so one GoogleApiClient and one flow id serve every caller in
   * the process.
   */
  private static ClearcutWrapper sSingleton;

  private ClearcutWrapper() {
    Context context = NfcProgrammerApplication.getContext();
    // The client is built and connect() is called here, so the connection starts as soon as the
    // first caller asks for the instance.
    mGoogleApiClient = createGooglePlayServices(context);
    // 61 is the Clearcut log source of this app.
    mLogger = new ClearcutLogger(context, 61, null, null);
    mAppVersion = NfcProgrammerApplication.getAppVersion();
    mAppInstanceId = NfcProgrammerApplication.getAppInstanceId();
    // The flow id is fixed for the life of this singleton, so every event logged in the process
    // shares one session id.
    mFlowId = createUniqueFlowId();
    mProgrammerPreferences = new ProgrammerPreferences(context);
  }

  /**
   * @return the instance of this singleton class.
   */
  public static ClearcutWrapper getInstance() {
    // Double-checked locking: the unsynchronized check avoids taking the lock once the instance
    // exists, and the inner check keeps two threads racing through the first check from building
    // two instances.
    if (sSingleton == null) {
      synchronized (ClearcutWrapper.class) {
        if (sSingleton == null) {
          sSingleton = new ClearcutWrapper();
        }
      }
    }
    return sSingleton;
  }

  /**
   * Initializes a Google API Client and connects it to the Google Play Services API.
   * @param context the context in which to create a new Google API Client.
   * @return the Google API Client for Google Play Services.
   */
  private GoogleApiClient createGooglePlayServices(Context context) {
    // This object registers itself for connection callbacks before connect() is called, so an
    // early connection result still reaches it.
    GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
        .addApi(ClearcutLogger.API)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .build();
    googleApiClient.connect();
    return googleApiClient;
  }

  /**
   * @return a unique flow id for this session of programming
   */
  private int createUniqueFlowId() {
    // Only the 32-bit hash of a random UUID is kept, so two sessions can share an id.
    int hash = UUID.randomUUID().hashCode();
    ProgrammerLogger.logd("Programmer session id: " + hash);
    return hash;
  }

  /**
   * Log how long the user has spent on an activity.
   * @param activity the activity the user is on.
   * @param activityTimeMillis the amount of time in milliseconds that the user has spent on that
   *     activity.
   */
  public void logActivitySummary(Activity activity, long activityTimeMillis) {
    ActivitySummary summary = new ActivitySummary();
    summary.setActivityName(activity.getClass().getSimpleName());
    summary.setActivityDurationMillis(activityTimeMillis);
    NfcProgrammerLogEvent event = createLogEvent();
    event.activitySummary = summary;
    logEvent(event);
  }

  /**
   * Log the event of a device being provisioned.
   * @param user user to provision the device with.
   * @param errorCode the reported error code for this event. See ErrorCode.java class for details.
   */
  public void logProvisioningEvent(String user, ErrorCode errorCode) {
    DeviceProvisioningEvent provisioningEvent = new DeviceProvisioningEvent();

    provisioningEvent.setProvisioningId(getProvisioningId(user));
    // TODO: Find conditionals for errors that are not fatal.
    provisioningEvent.setErrorCategory(1);
    provisioningEvent.setProgrammerDeviceErrorCode(errorCode.getIndex());

    // Mapping: 1 is the cart model, and in that case the student count comes from preferences;
    // every other model counts one student per device.
    int provisioningModel = getProvisioningModel();
    int numberOfStudentsPerDevice = 1;
    if (provisioningModel == 1) {
      // Cart model: the number of students comes from the additional users setting.
      numberOfStudentsPerDevice = mProgrammerPreferences.getAdditionalUsers();
    }
    provisioningEvent.setProvisioningModel(provisioningModel);
    provisioningEvent.setNumberOfStudentsPerDevice(numberOfStudentsPerDevice);

    long totalProvisioningDurationMillis = 0; // Set this for default
    long provisioningTimestamp = mProgrammerPreferences.getProvisioningStartTime();
    // A start time of zero or less means none was recorded, so the duration stays 0 and never
    // becomes the current epoch time.
    if (provisioningTimestamp > 0) {
      totalProvisioningDurationMillis = System.currentTimeMillis() - provisioningTimestamp;
    }
    provisioningEvent.setTotalProvisioningDurationMillis(totalProvisioningDurationMillis);

    NfcProgrammerLogEvent programmerEvent = createLogEvent();
    programmerEvent.deviceProvisioningEvent = provisioningEvent;
    logEvent(programmerEvent);
  }

  /**
   * Sets up and logs the diagnostics event into Clearcut.
   */
  public void logDiagnosticsEvent(int checkId, int statusId, int errorCode, long durationMillis) {
    DiagnosticsEvent diagnosticsEvent = new DiagnosticsEvent();
    diagnosticsEvent.setDiagnosticsCheck(checkId);
    diagnosticsEvent.setDiagnosticsStatus(statusId);
    diagnosticsEvent.setDiagnosticsError(errorCode);
    diagnosticsEvent.setDiagnosticsDuration(durationMillis);

    NfcProgrammerLogEvent programmerEvent = createLogEvent();
    programmerEvent.diagnosticsEvent = diagnosticsEvent;
    logEvent(programmerEvent);
  }

  /**
   * Creates a log event and sets the basic header fields. Each use of this method creates a new
   * log entry. If more entries are needed, call this method again.
   */
  private NfcProgrammerLogEvent createLogEvent() {
    NfcProgrammerLogEvent event = new NfcProgrammerLogEvent();
    event.setAppInstanceId(getProgrammerInstanceId());
    event.setProgrammerVersion(getProgrammerVersion());
    event.setUserDomain(getUserDomain());
    event.setProgrammerDeviceFingerprint(getProgrammerFingerprint());
    return event;
  }

  /**
   * @param logEvent the prepared event entry that we add to the list of events to be logged.
   */
  private void logEvent(NfcProgrammerLogEvent logEvent) {
    // Each call wraps its own proto. Serialization is left to the producer, which Clearcut invokes
    // when it needs the bytes.
    LogEventProducer producer = new LogEventProducer(logEvent);
    // The producer wraps the protobuf; a LogEventBuilder is then used to create the LogEvent
    // that is sent to the logging server.
    ClearcutLogger.LogEventBuilder event =
        mLogger.newEvent(producer).setEventFlowId(getProgrammerSessionId());
    Context context = NfcProgrammerApplication.getContext();
    // The flag is read from Gservices on every call, so logging can be switched on or off at
    // runtime. The event is still built while logging is disabled; it is just not sent.
    boolean noLogging = G.CLEARCUT_DISABLED.get(context);
    if (!noLogging) {
      event.logAsync(mGoogleApiClient);
    }
  }

  /**
   * @return the domain for the user
   */
  public String getUserDomain() {
    // With no active account the domain is the empty string, not null.
    String userDomain = "";
    String account = mProgrammerPreferences.getActiveAccount();
    if (account != null) {
      userDomain = AccountVerificationUtil.getAccountDomain(account);
    }
    return userDomain;
  }

  /**
   * @return the packed app instance id
   */
  public long getProgrammerInstanceId() {
    return mAppInstanceId;
  }

  /**
   * @return a session id for the NFC Programmer that is unique for each provisioning event
   */
  public int getProgrammerSessionId() {
    return mFlowId;
  }

  /**
   * @return the version of the NFC Programmer app
   */
  public String getProgrammerVersion() {
    return mAppVersion;
  }

  /**
   * @return the fingerprint of the NFC Programmer device
   */
  public String getProgrammerFingerprint() {
    return Build.FINGERPRINT;
  }

  /**
   * @return a system-wide, unique identifier for a particular provisioning event.
   */
  public int getProvisioningId(String prefix) {
    return UuidManager.getUUID(prefix);
  }

  /**
   * @return which type of provisioning setup the user had picked.
   */
  public int getProvisioningModel() {
    // The cart model takes precedence over whatever setup mode is stored.
    if (mProgrammerPreferences.getCartModelEnabled()) {
      return 1;
    }

    int currentMode = mProgrammerPreferences.getCurrentMode();
    // Translates the stored setup mode into the logged provisioning model: 0 becomes 2, 1 becomes
    // 4, and 2 becomes 3. Both -1 and unknown modes are logged as errors and reported as 0.
    switch (currentMode) {
      case -1:
        ProgrammerLogger.loge("Invalid setup mode");
        return 0;
      case 0:
        return 2;
      case 1:
        return 4;
      case 2:
        return 3;
      default:
        ProgrammerLogger.loge("Unknown setup mode: " + currentMode + ". Is there a new setup mode?");
        return 0;
    }
  }
  @Override
  public void onConnected(Bundle connectionHint) {
    ProgrammerLogger.logi("ClearcutWrapper: Connected to Google Play Services.");
  }

  @Override
  public void onConnectionSuspended(int cause) {
    ProgrammerLogger.logi("ClearcutWrapper: Disconnected from Google Play Services.");
  }

  @Override
  public void onConnectionFailed(ConnectionResult result) {
    ProgrammerLogger.loge("ClearcutWrapper: failure to connect to Google Play Services with error"
        + " code " + result.getErrorCode());
  }
}
