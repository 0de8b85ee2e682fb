/*
 * Holds visibility settings as a version, five booleans and the visibleEdges string, and relies on
 * FACLConfigCreator for writing and, through CREATOR, for reading. The constructor takes the
 * booleans and the string in the same order as the creator's ids 2 to 7, so the creator passes its
 * decoded values straight through.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class FACLConfig
  implements SafeParcelable
{
  private static final String logTag = "[" + FACLConfig.class.getSimpleName() + "]";
  public static final FACLConfigCreator CREATOR = new FACLConfigCreator();
  boolean hasShowCircles;
  boolean isAllCirclesVisible;
  boolean isAllContactsVisible;
  boolean showCircles;
  boolean showContacts;
  final int version;
  String visibleEdges;
  
  FACLConfig(int version, boolean isAllCirclesVisible, String visibleEdges, boolean isAllContactsVisible, boolean showCircles, boolean showContacts, boolean hasShowCircles)
  {
    this.version = version;
    this.isAllCirclesVisible = isAllCirclesVisible;
    this.visibleEdges = visibleEdges;
    this.isAllContactsVisible = isAllContactsVisible;
    this.showCircles = showCircles;
    this.showContacts = showContacts;
    this.hasShowCircles = hasShowCircles;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    FACLConfigCreator.writeFACLConfig(this, dest, flags);
  }
}
