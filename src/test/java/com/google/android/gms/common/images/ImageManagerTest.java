/*
 * Checks, under Robolectric, that the image manager decodes a PNG off the calling thread and
 * delivers it to image views and to a listener. It also checks that a decoded image is cached and
 * shared, that a view's later request wins over its pending one, and that a failed load gives the
 * default drawable. png writes real image files into the app's cache directory. waitUntil pumps
 * the main looper while it polls, because results reach the views and the listener there.
 */
package com.google.android.gms.common.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each entry reads "lastPathSegment drawableClass loaded", with "null" for a missing drawable,
     * e.g. "listened.png BitmapDrawable true".
     */
    private final List<String> heard = new ArrayList<>();
    // A field, so the manager's weak reference keeps it for the whole test.
    private final ImageManager.OnImageLoadedListener listener = (uri, drawable, loaded) ->
            heard.add(uri.getLastPathSegment() + " "
                    + (drawable == null ? null : drawable.getClass().getSimpleName()) + " " + loaded);

    /**
     * Writes a blank ARGB_8888 bitmap of width by height as a lossless PNG under name and returns
     * its file URI. The stream is closed by try-with-resources before the URI is returned, so a
     * decoder sees the whole file.
     */
    private Uri png(String name, int width, int height) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Decoded on the executor, which waits until the main thread has delivered the bitmap. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about five seconds, without failing; the caller's
        // assertions then catch the timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling runs whatever the manager posted to the main thread, such as setting a view's
            // drawable.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Throws ClassCastException if the view holds another drawable type, and NullPointerException
     * if it holds none.
     */
    private static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void loadsAUriIntoAnImageViewOffTheMainThreadAndCachesIt() throws Exception {
        Uri uri = png("image.png", 4, 3);
        ImageManager manager = ImageManager.create(context);
        ImageView first = new ImageView(context);
        manager.loadImage(first, uri);
        // The looper has not been idled yet, so a drawable here would mean the load finished on
        // the calling thread.
        assertNull(first.getDrawable());
        // Another manager asking for the same URI meanwhile is served too.
        ImageView other = new ImageView(context);
        ImageManager.create(context).loadImage(other, uri);
        waitUntil(() -> first.getDrawable() != null && other.getDrawable() != null);
        assertTrue(first.getDrawable() instanceof BitmapDrawable);
        assertTrue(other.getDrawable() instanceof BitmapDrawable);

        ImageView second = new ImageView(context);
        // No waitUntil follows, so the cached bitmap must be set during this call, or
        // bitmap(second) throws.
        manager.loadImage(second, uri);
        // assertSame needs the very same Bitmap object, which a second decode would not give.
        assertSame(bitmap(first), bitmap(second));
    }

    @Test
    public void aViewsLaterRequestReplacesItsPendingOne() throws Exception {
        Uri older = png("older.png", 4, 3);
        Uri newer = png("newer.png", 2, 2);
        ImageManager manager = ImageManager.create(context);
        ImageView cached = new ImageView(context);
        // Caches newer first, so view's later request for it can be served from the cache.
        manager.loadImage(cached, newer);
        waitUntil(() -> cached.getDrawable() != null);

        ImageView view = new ImageView(context);
        // view first asks for older, which is not cached, then replaces that request with newer.
        manager.loadImage(view, older);
        manager.loadImage(view, newer);
        ImageView witness = new ImageView(context);
        // witness asks for older as well, so once witness has a drawable the decode of older has
        // finished.
        manager.loadImage(witness, older);
        waitUntil(() -> witness.getDrawable() != null);
        assertNotNull(witness.getDrawable());
        // view still holds the newer bitmap after older arrived, so the replaced request did not
        // overwrite it.
        assertSame(bitmap(cached), bitmap(view));
    }

    @Test
    public void aListenerReceivesTheDecodedImage() throws Exception {
        ImageManager.create(context).loadImage(listener, png("listened.png", 4, 3));
        waitUntil(() -> !heard.isEmpty());
        // Exactly one callback, carrying a BitmapDrawable and true for loaded.
        assertEquals("[listened.png BitmapDrawable true]", heard.toString());
    }

    @Test
    public void aFailedLoadGivesTheViewAndTheListenerTheDefaultDrawable() throws Exception {
        // Names a file that is never written, so the decode fails.
        Uri missing = Uri.fromFile(new File(context.getCacheDir(), "missing.png"));
        ImageManager manager = ImageManager.create(context);
        ImageView view = new ImageView(context);
        manager.loadImage(view, missing, android.R.drawable.ic_delete);
        manager.loadImage(listener, missing, android.R.drawable.ic_delete);
        waitUntil(() -> !heard.isEmpty());
        // The listener must get a drawable of the same class as the view's and false for loaded.
        // view.getDrawable() throws NullPointerException if the view got nothing.
        assertEquals("[missing.png " + view.getDrawable().getClass().getSimpleName() + " false]",
                heard.toString());
    }
}
