/*
 * Turns a DefaultPersonImpl.Metadata.Affinities into a SafeParcel and back. zza opens an object
 * header, writes each field whose id is in mPresentFields tagged with that id, and then closes the
 * header so that it records the object's size. readAffinities reads that header and walks the
 * tagged fields up to the recorded end. It then passes the set of ids it met to the constructor
 * together with the values.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Creator for Metadata.Affinities with field ids 1 to 3. readAffinities reads back what zza writes.
 */
public class MetadataAffinitiesCreator implements Parcelable.Creator {
   /**
    * Only the ids in instance.mPresentFields are written, as in the other creators.
    */
   static void zza(DefaultPersonImpl.Metadata.Affinities instance, Parcel dest, int flags) {
      int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
      Set presentFields = instance.mPresentFields;
      if(presentFields.contains(Integer.valueOf(1))) {
         SafeParcelWriter.writeInt(dest, 1, instance.mVersionCode);
      }

      if(presentFields.contains(Integer.valueOf(2))) {
         SafeParcelWriter.writeString(dest, 2, instance.zzFY, true);
      }

      if(presentFields.contains(Integer.valueOf(3))) {
         SafeParcelWriter.writeDouble(dest, 3, instance.zzbiv);
      }

      SafeParcelWriter.finishObjectHeader(dest, headerPosition);
   }

   /**
    * Parcelable entry point; it only delegates, so code that holds the typed creator can call
    * readAffinities and skip the cast from Object.
    */
   public Object createFromParcel(Parcel in) {
      return this.readAffinities(in);
   }

   public Object[] newArray(int size) {
      return this.newAffinitiesArray(size);
   }

   public DefaultPersonImpl.Metadata.Affinities readAffinities(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      HashSet presentFields = new HashSet();
      int versionCode = 0;
      String field2String = null;
      double field3Value = 0.0D;

      // Fields may come in any order. If an id repeats, the later value overwrites the earlier one
      // and the id is kept once in the set.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            versionCode = SafeParcelReader.readInt(parcel, header);
            presentFields.add(Integer.valueOf(1));
            break;
         case 2:
            field2String = SafeParcelReader.createString(parcel, header);
            presentFields.add(Integer.valueOf(2));
            break;
         case 3:
            field3Value = SafeParcelReader.readDouble(parcel, header);
            presentFields.add(Integer.valueOf(3));
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // The loop stops once the position reaches end. If the last read went past it, for example
      // end 100 and position 104, an OverreadException is thrown and no object is built.
      if(parcel.dataPosition() != end) {
         throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
      } else {
         // Example: a parcel carrying only ids 1 and 3 gives presentFields {1, 3}, field2String
         // null and field3Value as written.
         return new DefaultPersonImpl.Metadata.Affinities(presentFields, versionCode, field2String, field3Value);
      }
   }

   public DefaultPersonImpl.Metadata.Affinities[] newAffinitiesArray(int size) {
      return new DefaultPersonImpl.Metadata.Affinities[size];
   }
}
