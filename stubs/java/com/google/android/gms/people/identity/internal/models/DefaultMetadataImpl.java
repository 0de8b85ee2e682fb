// Stands in for the Play services people model DefaultMetadataImpl (with its nested types): the
// fields, the constructor and the CREATOR that the creators in this package read and call;
// writeToParcel hands on to the creator.
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Set;

public class DefaultMetadataImpl extends ModelBase {
  public static final Parcelable.Creator<DefaultMetadataImpl> CREATOR = new DefaultMetadataImplCreator();
  Set<Integer> mPresentFields; int mVersionCode; ArrayList<Affinities> zzbin;
  String zzbio, zzbip, zzbiq, zzbit; boolean zzbir, zzbgz, zzbis, zzbiu;

  DefaultMetadataImpl(Set<Integer> mPresentFields, int mVersionCode, ArrayList<Affinities> zzbin,
      String zzbio, String zzbip, String zzbiq, boolean zzbir, boolean zzbgz, boolean zzbis,
      String zzbit, boolean zzbiu) {
    this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbin = zzbin; this.zzbio = zzbio;
    this.zzbip = zzbip; this.zzbiq = zzbiq; this.zzbir = zzbir; this.zzbgz = zzbgz;
    this.zzbis = zzbis; this.zzbit = zzbit; this.zzbiu = zzbiu;
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    DefaultMetadataImplCreator.zza(this, out, flags);
  }

  public static class Affinities extends ModelBase {
    public static final Parcelable.Creator<Affinities> CREATOR = new DefaultMetadataImplAffinitiesCreator();
    Set<Integer> mPresentFields; int mVersionCode; String zzFY; double zzbiv;

    Affinities(Set<Integer> mPresentFields, int mVersionCode, String zzFY, double zzbiv) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzFY = zzFY; this.zzbiv = zzbiv;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      DefaultMetadataImplAffinitiesCreator.zza(this, out, flags);
    }
  }
}
