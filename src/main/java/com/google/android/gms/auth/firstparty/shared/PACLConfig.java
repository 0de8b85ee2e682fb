/*
 * Holds a version together with the visibleActions and pacl strings, and delegates writing to
 * PACLConfigCreator.writeConfig while CREATOR supplies the matching reader. The fields are
 * package-private so the creator can access them directly.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class PACLConfig
  implements SafeParcelable
{
  public static final PACLConfigCreator CREATOR = new PACLConfigCreator();
  String pacl;
  String visibleActions;
  final int version;
  
  PACLConfig(int version, String visibleActions, String pacl)
  {
    this.version = version;
    this.visibleActions = visibleActions;
    this.pacl = pacl;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    PACLConfigCreator.writeConfig(this, dest, flags);
  }
}
