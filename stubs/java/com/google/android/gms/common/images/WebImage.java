// Stands in for the Play services client class common.images.WebImage:
// the data that its creator WebImageCreator writes and reads.
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * No equals or hashCode here, unlike the Play services class, so equal URL and size still compare
 * unequal.
 */
public class WebImage implements SafeParcelable {
    public static final Parcelable.Creator<WebImage> CREATOR = new WebImageCreator();
    private final int mVersionCode;
    private final Uri mUri;
    private final int mWidth;
    private final int mHeight;

    WebImage(int versionCode, Uri uri, int width, int height) {
        this.mVersionCode = versionCode;
        this.mUri = uri;
        this.mWidth = width;
        this.mHeight = height;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public Uri getUrl() {
        return mUri;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        WebImageCreator.writeToParcel(this, out, flags);
    }
}
