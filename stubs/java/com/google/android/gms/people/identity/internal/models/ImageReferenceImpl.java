// Stands in for the Play services people model ImageReferenceImpl: the fields, the constructor and
// the CREATOR that the creators in this package read and call; writeToParcel hands on to the
// creator.
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public class ImageReferenceImpl extends ModelBase {
  public static final Parcelable.Creator<ImageReferenceImpl> CREATOR = new ImageReferenceImplCreator();
  Set<Integer> mPresentFields; int mVersionCode, zzQd; String zzbjR; byte[] mData;

  ImageReferenceImpl(Set<Integer> mPresentFields, int mVersionCode, int zzQd, String zzbjR, byte[] mData) {
    this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzQd = zzQd; this.zzbjR = zzbjR;
    this.mData = mData;
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    ImageReferenceImplCreator.zza(this, out, flags);
  }
}
