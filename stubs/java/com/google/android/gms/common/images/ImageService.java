// Stands in for the Play services image service, a host program: it opens the image a client
// asks for and answers the client's receiver with a file descriptor of it (none when it cannot
// be opened), under the extra the client reads.
package com.google.android.gms.common.images;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.File;
import java.io.IOException;

final class ImageService {
    static final String EXTRA_FILE_DESCRIPTOR = "com.google.android.gms.extra.fileDescriptor";

    private ImageService() {}

    static void loadImage(Context context, Uri uri, ResultReceiver receiver) {
        Bundle result = new Bundle();
        try {
            result.putParcelable(EXTRA_FILE_DESCRIPTOR, "file".equals(uri.getScheme())
                    ? ParcelFileDescriptor.open(new File(uri.getPath()),
                            ParcelFileDescriptor.MODE_READ_ONLY)
                    : context.getContentResolver().openFileDescriptor(uri, "r"));
        } catch (IOException | SecurityException e) {
            Log.w("ImageService", "Cannot open " + uri + ": " + e);
        }
        receiver.send(0, result);
    }
}
