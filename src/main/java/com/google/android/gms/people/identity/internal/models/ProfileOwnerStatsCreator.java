/*
 * Converts DefaultPersonImpl.Metadata.ProfileOwnerStats to and from a SafeParcel object of three
 * fields: an int version at id 1 and two longs at ids 2 and 3. zza writes each id found in
 * mPresentFields. readProfileOwnerStats rebuilds the values and a set of the ids it actually read,
 * and passes both to the constructor. The Parcelable.Creator methods forward to the typed methods.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class ProfileOwnerStatsCreator implements Parcelable.Creator {
   /**
    * Only the ids in instance.mPresentFields are written.
    */
   static void zza(DefaultPersonImpl.Metadata.ProfileOwnerStats instance, Parcel dest, int flags) {
      int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
      Set presentFields = instance.mPresentFields;
      if(presentFields.contains(Integer.valueOf(1))) {
         SafeParcelWriter.writeInt(dest, 1, instance.mVersionCode);
      }

      if(presentFields.contains(Integer.valueOf(2))) {
         // Id 2 carries zzbjB and id 3 carries zzbjC. The reader maps them to field2Value and
         // field3Value, so swapping ids here would swap the values.
         SafeParcelWriter.writeLong(dest, 2, instance.zzbjB);
      }

      if(presentFields.contains(Integer.valueOf(3))) {
         SafeParcelWriter.writeLong(dest, 3, instance.zzbjC);
      }

      SafeParcelWriter.finishObjectHeader(dest, headerPosition);
   }

   public Object createFromParcel(Parcel in) {
      return this.readProfileOwnerStats(in);
   }

   public Object[] newArray(int size) {
      return this.newProfileOwnerStatsArray(size);
   }

   public DefaultPersonImpl.Metadata.ProfileOwnerStats readProfileOwnerStats(Parcel parcel) {
      long field3Value = 0L;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      HashSet presentFields = new HashSet();
      int versionCode = 0;
      long field2Value = 0L;

      // An id absent from the parcel leaves its value at 0 and out of presentFields. For instance,
      // a parcel with only id 3 set to 5 gives versionCode 0, field2Value 0, field3Value 5 and
      // presentFields {3}.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            versionCode = SafeParcelReader.readInt(parcel, header);
            presentFields.add(Integer.valueOf(1));
            break;
         case 2:
            field2Value = SafeParcelReader.readLong(parcel, header);
            presentFields.add(Integer.valueOf(2));
            break;
         case 3:
            field3Value = SafeParcelReader.readLong(parcel, header);
            presentFields.add(Integer.valueOf(3));
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // A position past end means the last field ran over the object's bounds, and this is
      // reported with an exception instead of an object.
      if(parcel.dataPosition() != end) {
         throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
      } else {
         return new DefaultPersonImpl.Metadata.ProfileOwnerStats(presentFields, versionCode, field2Value, field3Value);
      }
   }

   public DefaultPersonImpl.Metadata.ProfileOwnerStats[] newProfileOwnerStatsArray(int size) {
      return new DefaultPersonImpl.Metadata.ProfileOwnerStats[size];
   }
}
