// Stands in for the Play services people model PersonReferenceImpl: the fields, the constructor and
// the CREATOR that the creators in this package read and call; writeToParcel hands on to the
// creator.
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public class PersonReferenceImpl extends ModelBase {
  public static final Parcelable.Creator<PersonReferenceImpl> CREATOR = new PersonReferenceImplCreator();
  Set<Integer> mPresentFields; int mVersionCode; String mName, zzalD; ImageReferenceImpl zzbkg;

  PersonReferenceImpl(Set<Integer> mPresentFields, int mVersionCode, String mName, String zzalD,
      ImageReferenceImpl zzbkg) {
    this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mName = mName; this.zzalD = zzalD;
    this.zzbkg = zzbkg;
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    PersonReferenceImplCreator.zza(this, out, flags);
  }
}
