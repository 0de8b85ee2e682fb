/*
 * Parcelable answer to a factory reset policy check, exposing a public final isCompliant flag and
 * a version; CheckFactoryResetPolicyComplianceResponseCreator handles parceling.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class CheckFactoryResetPolicyComplianceResponse implements SafeParcelable
{
  public static final CheckFactoryResetPolicyComplianceResponseCreator CREATOR = new CheckFactoryResetPolicyComplianceResponseCreator();
  final int version;
  public final boolean isCompliant;

  /**
   * The creator calls this after reading both fields from a parcel.
   */
  CheckFactoryResetPolicyComplianceResponse(int version, boolean isCompliant)
  {
    this.version = version;
    this.isCompliant = isCompliant;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    CheckFactoryResetPolicyComplianceResponseCreator.writeFields(this, parcel, flags);
  }
}
