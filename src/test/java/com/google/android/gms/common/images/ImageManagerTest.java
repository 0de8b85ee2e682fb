package com.google.android.gms.common.images;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {
    @Test
    public void loadsAUriIntoAnImageViewOffTheMainThreadAndCachesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageManager manager = ImageManager.create(context);
        ImageView first = new ImageView(context);
        manager.loadImage(first, Uri.fromFile(file));
        assertNull(first.getDrawable());
        // Another manager asking for the same URI meanwhile is served too.
        ImageView other = new ImageView(context);
        ImageManager.create(context).loadImage(other, Uri.fromFile(file));
        // Decoded on the executor, which waits until the main thread has delivered the bitmap.
        for (int i = 0; i < 500 && (first.getDrawable() == null || other.getDrawable() == null);
                i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(first.getDrawable() instanceof BitmapDrawable);
        assertTrue(other.getDrawable() instanceof BitmapDrawable);

        ImageView second = new ImageView(context);
        manager.loadImage(second, Uri.fromFile(file));
        assertSame(((BitmapDrawable) first.getDrawable()).getBitmap(),
                ((BitmapDrawable) second.getDrawable()).getBitmap());
    }
}
