/*
 * Runs the nested App test through JUnitCore from a plain main, so the Robolectric runner named on
 * App builds the Android environment even though nothing here is started by a test tool. main
 * prints each failure's stack trace to standard error and exits with 0 only when every test
 * passed. The one test prepares the device first (server, accounts, package), then resolves and
 * starts the launcher activity, drains the main looper, and only then reads the laid-out view
 * tree, so the printed texts and the PNG show the screen after its posted work has run.
 */
package com.google.android.apps.edu.nfcprogrammer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app on the Robolectric host: the provisioning-server stand-in on loopback, an
 * administrator's Google account on the device, the launcher activity of the manifest; prints the
 * texts on screen and writes target/start.png.
 */
public final class Start {
  public static void main(String[] args) {
    Result result = new JUnitCore().run(App.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    // The exit status lets a shell or build step tell a failed start from a good one.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static class App {
    @Test
    public void start() throws Exception {
      TestSupport.startServer("{\"student@school.example\": {}}");
      TestSupport.installPlayServices();
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(TestSupport.context().getPackageName());
      // get(0) takes the first launcher match and throws IndexOutOfBoundsException if the manifest
      // declares none for this package.
      ResolveInfo launcher =
          TestSupport.context().getPackageManager().queryIntentActivities(launch, 0).get(0);
      // asSubclass throws ClassCastException when the resolved class is not an Activity, before
      // Robolectric is asked to build it.
      Class<? extends Activity> activityClass =
          Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
      // The intent is made explicit for the resolved component, so the activity receives the same
      // MAIN/LAUNCHER intent a launcher would send; setup() drives it through create, start,
      // resume and visible.
      Activity activity = Robolectric.buildActivity(activityClass,
          launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name))
          .setup().get();
      // Runs everything queued on the main looper, so views updated by posted work are drawn in
      // their final state.
      shadowOf(Looper.getMainLooper()).idle();

      View root = activity.getWindow().getDecorView();
      printTexts(root);
      // The bitmap takes the decor view's laid-out size; createBitmap throws
      // IllegalArgumentException if either side is zero.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
          Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File png = new File("target/start.png");
      // Creates target/ under the working directory when missing; an existing directory is left as
      // is.
      png.getParentFile().mkdirs();
      try (OutputStream out = new FileOutputStream(png)) {
        // PNG is lossless, so the quality argument of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first, in child order: a subtree that is not shown (the view or an ancestor not
     * visible) prints nothing, a text view prints only when its text is non-empty, and group views
     * recurse into their children.
     */
    private static void printTexts(View view) {
      if (!view.isShown()) {
        return;
      }
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
        System.out.println(((TextView) view).getText());
      } else if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          printTexts(((ViewGroup) view).getChildAt(i));
        }
      }
    }
  }
}
