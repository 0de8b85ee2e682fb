// Stands in for a Play services client class: the image processing that an image request asks
// for with flag bit 1, a crop of the image to a circle.
package com.google.android.gms.internal;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class CircleCrop {
    private CircleCrop() {}

    /** The drawable cropped to a circle; a drawable that is not a bitmap stays as it is. */
    public static Drawable crop(Resources resources, Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        }
        return new BitmapDrawable(resources, crop(((BitmapDrawable) drawable).getBitmap()));
    }

    /** A square copy of the bitmap with everything outside its inscribed circle transparent. */
    public static Bitmap crop(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap circle = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawCircle(side / 2f, side / 2f, side / 2f, paint);
        return circle;
    }
}
