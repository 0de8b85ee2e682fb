// Stands in for the Play services client class playlog.internal.PlayLoggerContext: who logs an
// event (package and log source), a SafeParcelable with its own creator (the tree has none).
package com.google.android.gms.playlog.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Carries a package name and a log source through a Parcel in a SafeParcelable object header, with
 * the string as field 1 and the int as field 2; the creator skips unknown field ids and throws
 * ParseException unless reading stops exactly at the header's end.
 */
public class PlayLoggerContext implements SafeParcelable {
    public static final Parcelable.Creator<PlayLoggerContext> CREATOR =
            new Parcelable.Creator<PlayLoggerContext>() {
                @Override
                public PlayLoggerContext createFromParcel(Parcel in) {
                    String packageName = null;
                    int logSource = 0;
                    int end = SafeParcelReader.validateObjectHeader(in);
                    while (in.dataPosition() < end) {
                        int header = SafeParcelReader.readHeader(in);
                        switch (SafeParcelReader.getFieldId(header)) {
                            case 1:
                                packageName = SafeParcelReader.createString(in, header);
                                break;
                            case 2:
                                logSource = SafeParcelReader.readInt(in, header);
                                break;
                            default:
                                SafeParcelReader.skipUnknownField(in, header);
                        }
                    }
                    if (in.dataPosition() != end) {
                        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
                    }
                    return new PlayLoggerContext(packageName, logSource);
                }

                @Override
                public PlayLoggerContext[] newArray(int size) {
                    return new PlayLoggerContext[size];
                }
            };
    public final String packageName;
    public final int logSource;

    public PlayLoggerContext(String packageName, int logSource) {
        this.packageName = packageName;
        this.logSource = logSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, packageName, false);
        SafeParcelWriter.writeInt(out, 2, logSource);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
