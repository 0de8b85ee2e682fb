// Stands in for the Play services client's image request into an ImageView (the tree has the
// ImageRequest base class and its listener request only): the loaded image, or the default
// drawable, is set on the view.
package com.google.android.gms.common.images;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

final class ImageViewRequest extends ImageRequest {
    private final ImageView mView;

    ImageViewRequest(ImageView view, Uri uri) {
        mView = view;
        cacheKey = new CacheKey(uri);
    }

    @Override
    protected void setDrawable(Drawable drawable, boolean fromCache, boolean unused,
            boolean loaded) {
        mView.setImageDrawable(drawable);
    }

    /** Requests into the same view are equal, so a newer one finds and replaces the older. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ImageViewRequest && ((ImageViewRequest) obj).mView == mView;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(mView);
    }
}
