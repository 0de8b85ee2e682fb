/*
 * Reads and writes WebImage in the SafeParcel layout: a header that gives the object's end, then
 * fields tagged by id (1 version code, 2 URL, 3 width, 4 height). writeToParcel and readWebImage
 * must use the same ids. The reader accepts the fields in any order and skips unknown ids.
 */
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class WebImageCreator implements Parcelable.Creator<WebImage> {
    @Override
    public WebImage createFromParcel(Parcel parcel) {
        return readWebImage(parcel);
    }

    @Override
    public WebImage[] newArray(int size) {
        return newWebImageArray(size);
    }

    public WebImage readWebImage(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Uri uri = null;
        int width = 0;
        int height = 0;
        // Any field missing from the parcel keeps its default of 0 or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 3:
                    width = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    height = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading past the end given by the header means some field's size was wrong, so parsing
        // fails instead of returning a partial image.
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new WebImage(versionCode, uri, width, height);
    }

    public WebImage[] newWebImageArray(int i) {
        return new WebImage[i];
    }

    static void writeToParcel(WebImage webImage, Parcel dest, int flags) {
        // finishObjectHeader closes the header begun here once all four fields are written, which
        // gives the reader the end position it checks.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, webImage.getVersionCode());
        SafeParcelWriter.writeParcelable(dest, 2, webImage.getUrl(), flags, false);
        SafeParcelWriter.writeInt(dest, 3, webImage.getWidth());
        SafeParcelWriter.writeInt(dest, 4, webImage.getHeight());
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
