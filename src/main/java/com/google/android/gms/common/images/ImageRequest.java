/*
 * Represents one target waiting for an image and turns a loaded bitmap or a default resource into
 * a Drawable for it. ImageManager calls setBitmap on success or setDefaultDrawable on failure.
 * Both notify the listener field, if set, and then pass the drawable to the subclass's
 * setDrawable. Bit 1 of flags asks for a circle crop. CacheKey identifies the image by URI, both
 * for the bitmap cache and for request equality.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.internal.CircleCrop;
import com.google.android.gms.internal.DrawableCache;

import java.lang.ref.WeakReference;
import java.util.Objects;

public abstract class ImageRequest {
    CacheKey cacheKey;
    protected int defaultResId;
    protected int flags;
    protected ImageManager.OnImageLoadedListener listener;

    /**
     * With flags of 0 or below, the resource is loaded fresh each time. Otherwise drawables are
     * cached per resource id and flags, so cropped and uncropped copies of one resource are kept
     * apart.
     */
    private Drawable loadDrawable(Context context, DrawableCache drawableCache, int i) {
        Resources resources = context.getResources();
        if (this.flags <= 0) {
            return resources.getDrawable(i);
        }
        DrawableCache.Key key = new DrawableCache.Key(i, this.flags);
        Drawable drawable = drawableCache.get(key);
        if (drawable == null) {
            Drawable drawable2 = resources.getDrawable(i);
            if ((this.flags & 1) != 0) {
                // Cropping happens before caching, so later cache hits return the already cropped
                // drawable.
                drawable2 = processDrawable(resources, drawable2);
            }
            drawableCache.put(key, drawable2);
            return drawable2;
        }
        return drawable;
    }

    protected Drawable processDrawable(Resources resources, Drawable drawable) {
        return CircleCrop.crop(resources, drawable);
    }

    protected abstract void setDrawable(Drawable drawable, boolean z, boolean z2, boolean z3);

    void setBitmap(Context context, Bitmap bitmap, boolean z) {
        Bitmap processed;
        // A null bitmap fails here, so a failed load must go through setDefaultDrawable instead.
        Asserts.checkNotNull(bitmap);
        if ((this.flags & 1) != 0) {
            processed = CircleCrop.crop(bitmap);
        } else {
            processed = bitmap;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), processed);
        if (this.listener != null) {
            this.listener.onImageLoaded(this.cacheKey.uri, bitmapDrawable, true);
        }
        // The loaded image is passed with the third flag false and the fourth true; the default
        // drawable passes false for both.
        setDrawable(bitmapDrawable, z, false, true);
    }

    void setDefaultDrawable(Context context, DrawableCache drawableCache, boolean z) {
        Drawable drawable = null;
        // A defaultResId of 0 leaves the drawable null, and that null is still passed to the
        // listener and to setDrawable.
        if (this.defaultResId != 0) {
            drawable = loadDrawable(context, drawableCache, this.defaultResId);
        }
        if (this.listener != null) {
            this.listener.onImageLoaded(this.cacheKey.uri, drawable, false);
        }
        setDrawable(drawable, z, false, false);
    }

    /**
     * Delivers to a listener held only through a weak reference, so a pending request does not
     * keep the listener reachable.
     */
    public static final class WeakListenerRequest extends ImageRequest {
        private WeakReference<ImageManager.OnImageLoadedListener> listenerRef;

        WeakListenerRequest(ImageManager.OnImageLoadedListener listener, Uri uri) {
            listenerRef = new WeakReference<>(listener);
            cacheKey = new CacheKey(uri);
        }

        @Override // com.google.android.gms.common.images.ImageRequest
        protected void setDrawable(Drawable drawable, boolean z, boolean z2, boolean z3) {
            if (!z2) {
                ImageManager.OnImageLoadedListener onImageLoadedListener = this.listenerRef.get();
                // Once the listener has been garbage collected, the result is dropped.
                if (onImageLoadedListener != null) {
                    onImageLoadedListener.onImageLoaded(this.cacheKey.uri, drawable, z3);
                }
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof WeakListenerRequest) {
                if (this == obj) {
                    return true;
                }
                WeakListenerRequest weakListenerRequest = (WeakListenerRequest) obj;
                ImageManager.OnImageLoadedListener onImageLoadedListener = this.listenerRef.get();
                ImageManager.OnImageLoadedListener onImageLoadedListener2 = weakListenerRequest.listenerRef.get();
                // Two requests are equal only when both listeners are still alive and equal and
                // their URIs match. After either listener is collected, an object is equal only to
                // itself.
                return (onImageLoadedListener2 == null || onImageLoadedListener == null || !Objects.equals(onImageLoadedListener2, onImageLoadedListener) || !Objects.equals(weakListenerRequest.cacheKey, this.cacheKey)) ? false : true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashing only the URI keeps equal requests in the same bucket, because equal requests
            // always share an equal CacheKey.
            return Objects.hash(this.cacheKey);
        }
    }

    /**
     * Two keys are equal when their URIs are equal, so every request for one URI hits the same
     * cache entry.
     */
    static final class CacheKey {
        public final Uri uri;

        public CacheKey(Uri uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CacheKey) {
                return this == obj || Objects.equals(((CacheKey) obj).uri, this.uri);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.uri);
        }
    }
}
