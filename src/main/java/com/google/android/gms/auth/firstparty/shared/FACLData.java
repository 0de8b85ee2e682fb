/*
 * Bundles a nested FACLConfig with the activity text, a speedbump flag, the speedbump text and a
 * version. FACLDataCreator writes it to a Parcel and, through CREATOR, reads it back, nested
 * config included. The fields are package-private so the creator can read them directly.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class FACLData
  implements SafeParcelable
{
  public static final FACLDataCreator CREATOR = new FACLDataCreator();
  String activityText;
  FACLConfig faclConfig;
  boolean isSpeedbumpNeeded;
  String speedbumpText;
  final int version;
  
  FACLData(int version, FACLConfig faclConfig, String activityText, boolean isSpeedbumpNeeded, String speedbumpText)
  {
    this.version = version;
    this.faclConfig = faclConfig;
    this.activityText = activityText;
    this.isSpeedbumpNeeded = isSpeedbumpNeeded;
    this.speedbumpText = speedbumpText;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    FACLDataCreator.writeFACLData(this, dest, flags);
  }
}
