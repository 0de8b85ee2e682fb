/*
 * Warns, rather than fails, when the shorter side of the screen is below 600 density-independent
 * pixels.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.apps.edu.nfcprogrammer.R;

/**
 * Check for screen size to run NFC Programmer.
 */
class ScreenCheck extends DiagnosticsCheck {
  ScreenCheck() {
    super(2);
  }

  @Override
  DiagnosticsResult run(Context context, boolean interactive) {
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    manager.getDefaultDisplay().getMetrics(metrics);
    // Dividing pixels by density gives dp. For example, 1200x1920 px at density 2.0 is 600x960 dp
    // and passes, while 1080x1920 px at 3.0 is 360x640 dp and warns. Taking the minimum makes the
    // result the same in either orientation.
    float width = metrics.widthPixels / metrics.density;
    float height = metrics.heightPixels / metrics.density;
    if (Math.min(width, height) >= 600) {
      return DiagnosticsResult.success(this);
    } else {
      return DiagnosticsResult.warning(this, null, context,
          R.string.diagnostics_screen, R.string.diagnostics_see_supported_devices, 3);
    }
  }
}
