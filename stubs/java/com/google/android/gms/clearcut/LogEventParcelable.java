// Stands in for the Play services client class clearcut.LogEventParcelable: one Clearcut event,
// written and read by its creator LogEventParcelableCreator. The message and its producers stay
// on the client side; only the encoded bytes travel.
package com.google.android.gms.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.ClearcutLogProto;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

public class LogEventParcelable implements SafeParcelable {
    public static final Parcelable.Creator<LogEventParcelable> CREATOR =
            new LogEventParcelableCreator();
    final int versionCode;
    public final PlayLoggerContext playLoggerContext;
    public byte[] logEventBytes;
    final int[] testCodes;
    public final ClearcutLogProto.LogEvent logEvent;
    public final ClearcutLogger.MessageProducer extensionProducer;
    public final ClearcutLogger.MessageProducer clientVisualElementsProducer;

    LogEventParcelable(int versionCode, PlayLoggerContext playLoggerContext, byte[] logEventBytes,
            int[] testCodes) {
        this.versionCode = versionCode;
        this.playLoggerContext = playLoggerContext;
        this.logEventBytes = logEventBytes;
        this.testCodes = testCodes;
        this.logEvent = null;
        this.extensionProducer = null;
        this.clientVisualElementsProducer = null;
    }

    public LogEventParcelable(PlayLoggerContext playLoggerContext,
            ClearcutLogProto.LogEvent logEvent, ClearcutLogger.MessageProducer extensionProducer) {
        this.versionCode = 1;
        this.playLoggerContext = playLoggerContext;
        this.testCodes = null;
        this.logEvent = logEvent;
        this.extensionProducer = extensionProducer;
        this.clientVisualElementsProducer = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        LogEventParcelableCreator.writeToParcel(this, out, flags);
    }
}
