/*
 * Loads images by URI for image views or listeners, with calls made on the main thread. load()
 * answers from an in-memory bitmap cache, or else groups requests for one URI under a single
 * ImageReceiver and starts one ImageService load while none is pending for that URI. The service's
 * file descriptor is decoded on a four-thread pool. The result is posted back to the main thread,
 * which caches it and hands it, or a default drawable on failure, to every request still queued
 * for that URI. The request and receiver maps are touched only on the main thread, while the
 * static set of in-flight URIs is shared by all instances under a lock.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.internal.DrawableCache;
import com.google.android.gms.internal.LeastRecentlyUsedCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageManager {
    private Context mContext;
    private Handler mHandler;
    /**
     * Guards pendingUris, which is static and so is shared by every ImageManager; load() writes it
     * and the delivery runnable clears it.
     */
    private static final Object pendingUrisLock = new Object();
    private static HashSet<Uri> pendingUris = new HashSet<>();
    private ExecutorService executor;
    /**
     * Maps each queued request to the receiver holding it, so a newer equal request can pull the
     * older one out of that receiver's list.
     */
    private Map<ImageRequest, ImageReceiver> pendingRequests;
    /**
     * Holds one receiver per URI with a load in flight. The entry is removed when the result is
     * delivered, so a later request starts a fresh load.
     */
    private Map<Uri, ImageReceiver> receiversByUri;
    /**
     * Holds the SystemClock.elapsedRealtime() time at which a load for the URI last failed.
     */
    private Map<Uri, Long> lastLoadTimes;
    private BitmapCache memoryCache;
    private DrawableCache drawableCache;

    private ImageManager(Context context) {
        mContext = context.getApplicationContext();
        // Results are posted through this handler so that requests and the maps are updated on the
        // main thread.
        mHandler = new Handler(Looper.getMainLooper());
        // Decoding runs on at most four pool threads, and each one stays blocked until its result
        // has been delivered on the main thread.
        executor = Executors.newFixedThreadPool(4);
        pendingRequests = new HashMap<>();
        receiversByUri = new HashMap<>();
        lastLoadTimes = new HashMap<>();
        memoryCache = new BitmapCache();
        drawableCache = new DrawableCache();
    }

    public static ImageManager create(Context context) {
        return new ImageManager(context);
    }

    /** Shows the image at uri in the view, from the cache or else once it is loaded. */
    public void loadImage(ImageView imageView, Uri uri) {
        loadImage(imageView, uri, 0);
    }

    /** As above; a failed load shows the drawable of defaultResId, or nothing when it is 0. */
    public void loadImage(ImageView imageView, Uri uri, int defaultResId) {
        load(new ImageViewRequest(imageView, uri), defaultResId);
    }

    /** Hands the image at uri, or the default drawable when it cannot be loaded, to listener. */
    public void loadImage(OnImageLoadedListener listener, Uri uri) {
        loadImage(listener, uri, 0);
    }

    /** As above; a failed load hands over the drawable of defaultResId, or null when it is 0. */
    public void loadImage(OnImageLoadedListener listener, Uri uri, int defaultResId) {
        load(new ImageRequest.WeakListenerRequest(listener, uri), defaultResId);
    }

    /**
     * Steps for one request: drop an equal pending request, try the cache, then join or create the
     * URI's receiver. For example, two views asking for the same URI before it loads share one
     * receiver and one service call, and one delivery serves both.
     */
    private void load(ImageRequest request, int defaultResId) {
        Asserts.checkMainThread("ImageManager.loadImage() must be called in the main thread");
        request.defaultResId = defaultResId;
        Uri uri = request.cacheKey.uri;
        // A new request for the same target replaces its pending one, so only the latest shows.
        ImageReceiver previous = pendingRequests.remove(request);
        if (previous != null) {
            previous.requests.remove(request);
        }
        // A cache hit is shown at once with the immediate flag set and never enters the pending
        // maps.
        Bitmap cached = memoryCache.get(request.cacheKey);
        if (cached != null) {
            request.setBitmap(mContext, cached, true);
            return;
        }
        ImageReceiver receiver = receiversByUri.get(uri);
        boolean start = receiver == null;
        if (start) {
            receiver = new ImageReceiver();
            receiver.mUri = uri;
            receiver.requests = new ArrayList<>();
            receiver.manager = this;
            receiversByUri.put(uri, receiver);
        }
        receiver.requests.add(request);
        pendingRequests.put(request, receiver);
        // Each instance loads for its own receiver: a load of another instance does not serve it.
        if (start) {
            synchronized (pendingUrisLock) {
                pendingUris.add(uri);
            }
            ImageService.loadImage(mContext, uri, receiver);
        }
    }

    /**
     * Collects the requests waiting for one URI and receives the service's reply for that URI.
     */
    private final class ImageReceiver extends ResultReceiver {
        private Uri mUri;
        private ArrayList<ImageRequest> requests;
        ImageManager manager;

        protected ImageReceiver() {
            // With no handler, onReceiveResult runs on the thread that sends the result, so it
            // only hands the descriptor to the pool and decodes nothing there.
            super((Handler) null);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            ParcelFileDescriptor parcelFileDescriptor = resultData.getParcelable("com.google.android.gms.extra.fileDescriptor");
            // A reply without the descriptor extra gives a null descriptor, which the runnable
            // turns into a failed load.
            this.manager.executor.execute(this.manager.new LoadBitmapFromDiskRunnable(this.mUri, parcelFileDescriptor));
        }
    }

    private final class LoadBitmapFromDiskRunnable implements Runnable {
        private final ParcelFileDescriptor fileDescriptor;
        private final Uri mUri;

        public LoadBitmapFromDiskRunnable(Uri uri, ParcelFileDescriptor parcelFileDescriptor) {
            this.mUri = uri;
            this.fileDescriptor = parcelFileDescriptor;
        }

        @Override // java.lang.Runnable
        public void run() {
            Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
            Bitmap bitmap = null;
            boolean outOfMemory = false;
            if (this.fileDescriptor != null) {
                try {
                    // Only OutOfMemoryError is caught. An undecodable file yields a null bitmap,
                    // which is later treated as a failure.
                    bitmap = BitmapFactory.decodeFileDescriptor(this.fileDescriptor.getFileDescriptor());
                } catch (OutOfMemoryError e) {
                    Log.e("ImageManager", "OOM while loading bitmap for uri: " + this.mUri, e);
                    outOfMemory = true;
                }
                try {
                    // The descriptor is closed whether decoding succeeded or not.
                    this.fileDescriptor.close();
                } catch (IOException e2) {
                    Log.e("ImageManager", "closed failed", e2);
                }
            }
            // The latch holds this pool thread until the main thread has handled the result, so at
            // most four decoded bitmaps wait for delivery at once.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            ImageManager.this.mHandler.post(ImageManager.this.new OnBitmapLoadedRunnable(this.mUri, bitmap, outOfMemory, countDownLatch));
            try {
                countDownLatch.await();
            } catch (InterruptedException e3) {
                // An interrupt only ends the wait; the posted runnable still delivers the result.
                Log.w("ImageManager", "Latch interrupted while posting " + this.mUri);
            }
        }
    }

    private final class OnBitmapLoadedRunnable implements Runnable {
        private final Bitmap mBitmap;
        private final Uri mUri;
        private boolean outOfMemory;
        private final CountDownLatch latch;

        public OnBitmapLoadedRunnable(Uri uri, Bitmap bitmap, boolean outOfMemory, CountDownLatch countDownLatch) {
            this.mUri = uri;
            this.mBitmap = bitmap;
            this.outOfMemory = outOfMemory;
            this.latch = countDownLatch;
        }

        /**
         * When loaded is true, each request gets the bitmap. Otherwise each gets the default
         * drawable and the URI's failure time is recorded.
         */
        private void deliverResult(ImageReceiver imageReceiver, boolean loaded) {
            // Equal requests dropped in load() are already gone from this list, so each listed
            // target gets a single result.
            ArrayList requests = imageReceiver.requests;
            int size = requests.size();
            for (int i = 0; i < size; i++) {
                ImageRequest imageRequest = (ImageRequest) requests.get(i);
                if (loaded) {
                    imageRequest.setBitmap(ImageManager.this.mContext, this.mBitmap, false);
                } else {
                    ImageManager.this.lastLoadTimes.put(this.mUri, Long.valueOf(SystemClock.elapsedRealtime()));
                    imageRequest.setDefaultDrawable(ImageManager.this.mContext, ImageManager.this.drawableCache, false);
                }
                // Requests of other types leave pendingRequests here, while WeakListenerRequest
                // entries stay in the map.
                if (!(imageRequest instanceof ImageRequest.WeakListenerRequest)) {
                    ImageManager.this.pendingRequests.remove(imageRequest);
                }
            }
        }

        @Override // java.lang.Runnable
        public void run() {
            boolean loaded = true;
            Asserts.checkMainThread("OnBitmapLoadedRunnable must be executed in the main thread");
            // A null bitmap covers a missing descriptor, an undecodable file and an out-of-memory
            // decode.
            if (this.mBitmap == null) {
                loaded = false;
            }
            if (ImageManager.this.memoryCache != null) {
                // On the rerun outOfMemory is false and the bitmap is still null. That run
                // therefore delivers the default drawable, and only then releases the latch.
                if (this.outOfMemory) {
                    // Free the cache and run again once memory was reclaimed
                    ImageManager.this.memoryCache.evictAll();
                    System.gc();
                    this.outOfMemory = false;
                    ImageManager.this.mHandler.post(this);
                    return;
                }
                if (loaded) {
                    ImageManager.this.memoryCache.put(new ImageRequest.CacheKey(this.mUri), this.mBitmap);
                }
            }
            // Removing the receiver before delivering lets a load() issued afterwards start a new
            // service load for this URI.
            ImageReceiver imageReceiver = ImageManager.this.receiversByUri.remove(this.mUri);
            if (imageReceiver != null) {
                deliverResult(imageReceiver, loaded);
            }
            // Counting down only after delivery is what frees the waiting pool thread.
            this.latch.countDown();
            synchronized (ImageManager.pendingUrisLock) {
                ImageManager.pendingUris.remove(this.mUri);
            }
        }
    }

    /**
     * Least-recently-used cache of decoded bitmaps, keyed by URI and sized in bytes.
     */
    private static final class BitmapCache extends LeastRecentlyUsedCache<ImageRequest.CacheKey, Bitmap> {
        protected void notifyEntryRemoved(boolean evicted, ImageRequest.CacheKey cacheKey, Bitmap oldVal, Bitmap newVal) {
            super.entryRemoved(evicted, cacheKey, oldVal, newVal);
        }

        @Override // com.google.android.gms.internal.LeastRecentlyUsedCache
        protected int sizeOf(ImageRequest.CacheKey key, Bitmap value) {
            return getBitmapSize(key, value);
        }

        @Override // com.google.android.gms.internal.LeastRecentlyUsedCache
        protected void entryRemoved(boolean evicted, ImageRequest.CacheKey key, Bitmap oldValue, Bitmap newValue) {
            notifyEntryRemoved(evicted, key, oldValue, newValue);
        }

        protected int getBitmapSize(ImageRequest.CacheKey key, Bitmap value) {
            // Counts bytes of pixel data. A 100-pixel-wide ARGB_8888 bitmap has 400 row bytes, so
            // 50 rows count 20000.
            return value.getHeight() * value.getRowBytes();
        }

        protected BitmapCache() {
            super(0);
        }
    }

    public interface OnImageLoadedListener {
        /**
         * The flag is true when the drawable is the loaded image, and false when it is the default
         * drawable or null.
         */
        void onImageLoaded(Uri uri, Drawable drawable, boolean z);
    }
}
