/*
 * Captures a shrunken screenshot of a window and sends it, along with the current in-memory log
 * text from ProgrammerLogger, to the Google Play services Feedback API. showFeedbackForm takes the
 * screenshot first and then gives it to a Helper, which builds a GoogleApiClient and connects;
 * feedback starts only in onConnected. A null screenshot is passed through unchanged, and
 * connection failures are only logged.
 */
package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.feedback.Feedback;

/**
 * Util class for Google Feedback for native Apps
 * 
 */
public class GoogleFeedbackUtil {

  /**
   * The screenshot is fitted inside this 600 by 600 box.
   */
  private static int SCREENSHOT_WIDTH_LIMIT = 600;
  private static int SCREENSHOT_HEIGHT_LIMIT = 600;

  public static void showFeedbackForm(Context context, Window window) {
    Bitmap b = getCurrentScreenshot(window);

    // The log text is read once, here, so later log lines are not included.
    Helper helper = new Helper(b, ProgrammerLogger.getLogCollector().getLog());
    helper.send(context);
  }

  private static Bitmap getCurrentScreenshot(Window window) {
    try {
      View currentView = window.getDecorView();
      currentView = currentView.getRootView();
      currentView.setDrawingCacheEnabled(true);
      Bitmap originalBitmap = currentView.getDrawingCache();
      // Returning null still lets the feedback go out, just without a screenshot.
      if (originalBitmap == null) {
        return null;
      }
      double originalHeight = originalBitmap.getHeight();
      double originalWidth = originalBitmap.getWidth();

      double scaleX = SCREENSHOT_WIDTH_LIMIT / originalWidth;
      double scaleY = SCREENSHOT_HEIGHT_LIMIT / originalHeight;

      // Scale the image to maintain the appropriate aspect ratio;

      double scale = Math.min(scaleX, scaleY);

      // The smaller scale keeps the aspect ratio. For a 1080x1920 view, scaleX is about 0.556 and
      // scaleY is 0.3125, so the result is 338x600. Views smaller than the box are enlarged.
      return Bitmap.createScaledBitmap(originalBitmap,
          (int) Math.round(originalWidth * scale),
          (int) Math.round(originalHeight * scale), true /* filter */);
    } catch (Exception e) {
      // Any exception here also yields null.
      ProgrammerLogger.loge("Error get current screenshot: ", e);
      return null;
    }
  }

  private static class Helper implements GoogleApiClient.ConnectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient mApiClient;
    private Bitmap mBitmap;
    private final String mProgrammerLogs;

    @Override
    public void onConnected(Bundle connectionHint) {
      Bundle bundle = new Bundle();
      bundle.putString("programmer_logs", mProgrammerLogs);
      // mApiClient was set in send before connect, so it is non-null here.
      Feedback.startFeedback(mApiClient, mBitmap, bundle);
    }

    @Override
    public void onConnectionSuspended(int cause) {
      ProgrammerLogger.logi("Feedback connection suspended.");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
      ProgrammerLogger.loge("Unable to connect for Feedback " + result);
    }

    Helper(Bitmap b, String programmerLogs) {
      mBitmap = b;
      mProgrammerLogs = programmerLogs;
    }

    void send(Context context) {
      GoogleApiClient.Builder builder =
          new GoogleApiClient.Builder(context);
      mApiClient = builder.addApi(Feedback.API)
          .addConnectionCallbacks(this)
          .addOnConnectionFailedListener(this)
          .build();
      // Connecting is asynchronous, and the result arrives through the callbacks above.
      mApiClient.connect();
    }

  }
}
