/*
 * Carries one IBinder across a Parcel as a plain strong binder, with no SafeParcel header.
 * writeToParcel and the private Parcel constructor used by CREATOR must stay symmetric, because
 * the read side expects nothing but that single binder.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderWrapper implements Parcelable {
    public static final Parcelable.Creator<BinderWrapper> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readBinderWrapper(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newBinderWrapperArray(size);
        }

        public BinderWrapper readBinderWrapper(Parcel in) {
            return new BinderWrapper(in);
        }

        public BinderWrapper[] newBinderWrapperArray(int size) {
            return new BinderWrapper[size];
        }
    };
    private IBinder zzoM = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(this.zzoM);
    }

    /**
     * Leaves the binder null, and writeToParcel writes it as it is.
     */
    public BinderWrapper() {
    }

    private BinderWrapper(Parcel in) {
        this.zzoM = in.readStrongBinder();
    }

    public BinderWrapper(IBinder binder) {
        this.zzoM = binder;
    }
}
