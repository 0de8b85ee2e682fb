/*
 * Turns a DefaultPersonImpl.Metadata into a SafeParcel of up to 18 tagged fields and back. zza
 * writes an object header, then each field whose id is in mPresentFields, and then closes the
 * header. readMetadata reads until the end recorded in that header and hands the ids it met to the
 * constructor along with the values. Ids 2, 16 and 18 hold nested objects, which are read back
 * through the CREATORs of Affinities, DefaultPersonImpl and ProfileOwnerStats from inside this
 * object's bytes.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Creator for DefaultPersonImpl.Metadata. zza writes field ids 1 to 18 and readMetadata reads the same ids
 * back.
 */
public class MetadataCreator implements Parcelable.Creator {
   /**
    * Writes only the ids listed in instance.mPresentFields. A member whose id is missing from that set is
    * left out of the parcel, even if it holds a value.
    */
   static void zza(DefaultPersonImpl.Metadata instance, Parcel dest, int flags) {
      // The position returned here is handed back to finishObjectHeader after the last field, so every write in
      // between belongs to this object.
      int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
      // The set is only read here: zza never adds or removes ids, so a field set on the instance
      // is written only if its id is also in mPresentFields.
      Set presentFields = instance.mPresentFields;
      if(presentFields.contains(Integer.valueOf(1))) {
         SafeParcelWriter.writeInt(dest, 1, instance.mVersionCode);
      }

      if(presentFields.contains(Integer.valueOf(2))) {
         // readMetadata rebuilds id 2 element by element with
         // DefaultPersonImpl.Metadata.Affinities.CREATOR, so each element written here has to be
         // one that creator can read.
         SafeParcelWriter.writeTypedList(dest, 2, instance.zzbin, true);
      }

      if(presentFields.contains(Integer.valueOf(3))) {
         SafeParcelWriter.writeStringList(dest, 3, instance.zzaYR, true);
      }

      if(presentFields.contains(Integer.valueOf(4))) {
         SafeParcelWriter.writeStringList(dest, 4, instance.zzbjo, true);
      }

      if(presentFields.contains(Integer.valueOf(5))) {
         SafeParcelWriter.writeBoolean(dest, 5, instance.zzbjp);
      }

      if(presentFields.contains(Integer.valueOf(6))) {
         SafeParcelWriter.writeStringList(dest, 6, instance.zzbgv, true);
      }

      if(presentFields.contains(Integer.valueOf(7))) {
         SafeParcelWriter.writeStringList(dest, 7, instance.zzbjq, true);
      }

      if(presentFields.contains(Integer.valueOf(8))) {
         SafeParcelWriter.writeBoolean(dest, 8, instance.zzbjr);
      }

      if(presentFields.contains(Integer.valueOf(9))) {
         SafeParcelWriter.writeStringList(dest, 9, instance.zzbjs, true);
      }

      if(presentFields.contains(Integer.valueOf(10))) {
         SafeParcelWriter.writeBoolean(dest, 10, instance.zzbjt);
      }

      if(presentFields.contains(Integer.valueOf(11))) {
         SafeParcelWriter.writeStringList(dest, 11, instance.zzbju, true);
      }

      if(presentFields.contains(Integer.valueOf(12))) {
         SafeParcelWriter.writeLong(dest, 12, instance.zzbjv);
      }

      if(presentFields.contains(Integer.valueOf(13))) {
         SafeParcelWriter.writeString(dest, 13, instance.zzaDu, true);
      }

      if(presentFields.contains(Integer.valueOf(14))) {
         SafeParcelWriter.writeString(dest, 14, instance.zzbjw, true);
      }

      if(presentFields.contains(Integer.valueOf(15))) {
         SafeParcelWriter.writeStringList(dest, 15, instance.zzbjx, true);
      }

      // Id 17 is written before id 16. readMetadata picks the case by each field's id, not by its
      // position, so this order does not change what is read back.
      if(presentFields.contains(Integer.valueOf(17))) {
         SafeParcelWriter.writeString(dest, 17, instance.zzbjz, true);
      }

      if(presentFields.contains(Integer.valueOf(16))) {
         // Each element of id 16 is read back through DefaultPersonImpl.CREATOR, so this list
         // nests DefaultPersonImpl objects inside this Metadata.
         SafeParcelWriter.writeTypedList(dest, 16, instance.zzbjy, true);
      }

      if(presentFields.contains(Integer.valueOf(18))) {
         // The caller's flags are passed on to the nested ProfileOwnerStats write.
         SafeParcelWriter.writeParcelable(dest, 18, instance.zzbjA, flags, true);
      }

      SafeParcelWriter.finishObjectHeader(dest, headerPosition);
   }

   /**
    * Parcelable entry point; delegates to the typed readMetadata.
    */
   public Object createFromParcel(Parcel in) {
      return this.readMetadata(in);
   }

   public Object[] newArray(int size) {
      return this.newMetadataArray(size);
   }

   public DefaultPersonImpl.Metadata readMetadata(Parcel parcel) {
      // end is the parcel position just past this object's data, taken from its header; the loop
      // below must stop exactly there.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      HashSet presentFields = new HashSet();
      // Each local starts at its type's default. An id missing from the parcel keeps that default
      // and is not added to presentFields, so the set separates an absent field from one that was
      // sent as false, 0 or null.
      int versionCode = 0;
      ArrayList affinities = null;
      ArrayList field3Strings = null;
      ArrayList field4Strings = null;
      boolean field5Flag = false;
      ArrayList field6Strings = null;
      ArrayList field7Strings = null;
      boolean field8Flag = false;
      ArrayList field9Strings = null;
      boolean field10Flag = false;
      ArrayList field11Strings = null;
      long field12Value = 0L;
      String field13String = null;
      String field14String = null;
      ArrayList field15Strings = null;
      ArrayList people = null;
      String field17String = null;
      DefaultPersonImpl.Metadata.ProfileOwnerStats profileOwnerStats = null;

      // Each pass reads one field header and dispatches on its id; the matching read advances the
      // position by that field's size.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            versionCode = SafeParcelReader.readInt(parcel, header);
            presentFields.add(Integer.valueOf(1));
            break;
         case 2:
            affinities = SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Metadata.Affinities.CREATOR);
            presentFields.add(Integer.valueOf(2));
            break;
         case 3:
            field3Strings = SafeParcelReader.createStringList(parcel, header);
            presentFields.add(Integer.valueOf(3));
            break;
         case 4:
            field4Strings = SafeParcelReader.createStringList(parcel, header);
            presentFields.add(Integer.valueOf(4));
            break;
         case 5:
            field5Flag = SafeParcelReader.readBoolean(parcel, header);
            presentFields.add(Integer.valueOf(5));
            break;
         case 6:
            field6Strings = SafeParcelReader.createStringList(parcel, header);
            presentFields.add(Integer.valueOf(6));
            break;
         case 7:
            field7Strings = SafeParcelReader.createStringList(parcel, header);
            presentFields.add(Integer.valueOf(7));
            break;
         case 8:
            field8Flag = SafeParcelReader.readBoolean(parcel, header);
            presentFields.add(Integer.valueOf(8));
            break;
         case 9:
            field9Strings = SafeParcelReader.createStringList(parcel, header);
            presentFields.add(Integer.valueOf(9));
            break;
         case 10:
            field10Flag = SafeParcelReader.readBoolean(parcel, header);
            presentFields.add(Integer.valueOf(10));
            break;
         case 11:
            field11Strings = SafeParcelReader.createStringList(parcel, header);
            presentFields.add(Integer.valueOf(11));
            break;
         case 12:
            field12Value = SafeParcelReader.readLong(parcel, header);
            presentFields.add(Integer.valueOf(12));
            break;
         case 13:
            field13String = SafeParcelReader.createString(parcel, header);
            presentFields.add(Integer.valueOf(13));
            break;
         case 14:
            field14String = SafeParcelReader.createString(parcel, header);
            presentFields.add(Integer.valueOf(14));
            break;
         case 15:
            field15Strings = SafeParcelReader.createStringList(parcel, header);
            presentFields.add(Integer.valueOf(15));
            break;
         case 16:
            people = SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.CREATOR);
            presentFields.add(Integer.valueOf(16));
            break;
         case 17:
            field17String = SafeParcelReader.createString(parcel, header);
            presentFields.add(Integer.valueOf(17));
            break;
         case 18:
            // The nested ProfileOwnerStats is built by its own CREATOR from the bytes of this
            // field.
            profileOwnerStats = SafeParcelReader.createParcelable(parcel, header, DefaultPersonImpl.Metadata.ProfileOwnerStats.CREATOR);
            presentFields.add(Integer.valueOf(18));
            break;
         default:
            // An id outside 1 to 18 is skipped by the size in its header and is not recorded, so a
            // parcel with extra ids still parses and those values are dropped.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // The loop ends once the position reaches end. If the last read went past it, for example
      // end 200 and position 212, an OverreadException is thrown and no Metadata is built.
      if(parcel.dataPosition() != end) {
         throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
      } else {
         // Example: a parcel with ids 1, 5 and 12 gives presentFields {1, 5, 12}. It keeps
         // field5Flag and field12Value from the parcel and leaves every list and string null.
         return new DefaultPersonImpl.Metadata(presentFields, versionCode, affinities, field3Strings, field4Strings, field5Flag, field6Strings, field7Strings, field8Flag, field9Strings, field10Flag, field11Strings, field12Value, field13String, field14String, field15Strings, people, field17String, profileOwnerStats);
      }
   }

   /**
    * Backs newArray; the array's slots start null.
    */
   public DefaultPersonImpl.Metadata[] newMetadataArray(int size) {
      return new DefaultPersonImpl.Metadata[size];
   }
}
