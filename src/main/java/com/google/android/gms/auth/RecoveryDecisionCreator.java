/*
 * Converts RecoveryDecision to and from a SafeParcel. The writer emits the version, two
 * PendingIntents and three flags as fields 1 to 6 inside one object header. createFromParcel reads
 * those fields back by id in any order and passes them to the six-argument constructor. Both
 * methods must agree on every id and type.
 */
package com.google.android.gms.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class RecoveryDecisionCreator
  implements Parcelable.Creator<RecoveryDecision>
{
  static void writeRecoveryDecision(RecoveryDecision decision, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, decision.mVersionCode);
    SafeParcelWriter.writeParcelable(parcel, 2, decision.recoveryIntent, flags, false);
    SafeParcelWriter.writeBoolean(parcel, 3, decision.showRecoveryInterstitial);
    SafeParcelWriter.writeBoolean(parcel, 4, decision.isRecoveryInfoNeeded);
    SafeParcelWriter.writeBoolean(parcel, 5, decision.isRecoveryInterstitialAllowed);
    SafeParcelWriter.writeParcelable(parcel, 6, decision.recoveryIntentWithoutIntro, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Override
  public RecoveryDecision createFromParcel(Parcel parcel)
  {
    // These are the defaults used when a field is missing: version 0, null intents and false
    // flags. For example, a parcel without field 6 yields a null recoveryIntentWithoutIntro.
    int versionCode = 0;
    PendingIntent recoveryIntentWithoutIntro = null;
    boolean isRecoveryInfoNeeded = false;
    boolean isRecoveryInterstitialAllowed = false;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean showRecoveryInterstitial = false;
    PendingIntent recoveryIntent = null;
    // Each pass consumes one field header, whose id picks the target variable. The loop stops at
    // the end offset taken from the object header.
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      // Ids outside 1 to 6 are skipped by their recorded size, so unexpected fields do not break
      // reading.
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        versionCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        // The PendingIntent is rebuilt through its own CREATOR, so field 2 nests PendingIntent's
        // parcel format.
        recoveryIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
        break;
      case 3: 
        showRecoveryInterstitial = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 4: 
        isRecoveryInfoNeeded = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 5: 
        isRecoveryInterstitialAllowed = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 6: 
        recoveryIntentWithoutIntro = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
      }
    }
    // Stopping beyond end means the last read overran the object's bounds. Throwing here keeps a
    // mismatched parcel from producing a RecoveryDecision.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    return new RecoveryDecision(versionCode, recoveryIntent, showRecoveryInterstitial, isRecoveryInfoNeeded, isRecoveryInterstitialAllowed, recoveryIntentWithoutIntro);
  }
  
  @Override
  public RecoveryDecision[] newArray(int size)
  {
    return new RecoveryDecision[size];
  }
}
