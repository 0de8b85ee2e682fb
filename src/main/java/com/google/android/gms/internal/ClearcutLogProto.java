/*
 * Five protocol buffer nano message classes that turn their public fields into wire-format bytes:
 * zza, zzb, zzc and KeyValue, plus LogEvent, which holds a KeyValue array as field 3 and a zza,
 * zzb and zzc as fields 7, 9 and 16. Each class resets itself to defaults through clear, which its
 * constructor calls, and a field still at its default is skipped. computeSerializedSize adds up
 * the bytes that writeTo will emit, field by field under the same tests, and both end by handing
 * the inherited unknownFieldData to the superclass. equals and hashCode cover every field plus
 * that unknown data.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Only a holder for the nested message classes; it has no members of its own.
 */
public final class ClearcutLogProto
{
  /**
   * Message of four repeated fields numbered 1 to 4: two string arrays, an int32 array and an
   * int64 array, each written unpacked with one tag per element.
   */
  public static final class zza
    extends ExtendableMessageNano<zza>
  {
    /**
     * Repeated string field 1; null elements are skipped both when sized and when written.
     */
    public String[] zzbUT;
    /**
     * Repeated string field 2, handled the same way as field 1.
     */
    public String[] zzbUU;
    /**
     * Repeated int32 field 3; each value is a varint, so a negative one costs ten bytes.
     */
    public int[] zzbUV;
    /**
     * Repeated int64 field 4, written with writeInt64 and sized with computeRawVarint64Size, which
     * agree on the length for every long.
     */
    public long[] zzbUW;
  
    /**
     * Starting from clear means no array is null and cachedSize is -1 until a size is computed.
     */
    public zza()
    {
      clear();
    }
  
    @Override
    protected int computeSerializedSize()
    {
      // Starts from the size of the unknown field data, which super.writeTo appends last. Example:
      // zzbUT = {"ab", null} adds 3 bytes for the length-prefixed string plus 1 tag byte, 4 in
      // all; the null adds nothing.
      int i = super.computeSerializedSize();
      // each element carries its own one-byte tag
      if ((this.zzbUT != null) && (this.zzbUT.length > 0))
      {
        // j sums payload bytes, and k counts only the non-null strings, since only those get a
        // tag.
        int j = 0;
        int k = 0;
        for (int m = 0; m < this.zzbUT.length; m++)
        {
          String str = this.zzbUT[m];
          if (str != null)
          {
            k++;
            j += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
          }
        }
        i = i + j + k * 1;
      }
      if ((this.zzbUU != null) && (this.zzbUU.length > 0))
      {
        int j = 0;
        int k = 0;
        for (int m = 0; m < this.zzbUU.length; m++)
        {
          String str = this.zzbUU[m];
          if (str != null)
          {
            k++;
            j += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
          }
        }
        i = i + j + k * 1;
      }
      if ((this.zzbUV != null) && (this.zzbUV.length > 0))
      {
        // Example: zzbUV = {1, -1} costs 1 + 10 payload bytes plus 2 tag bytes, 13 in all. There
        // are no nulls to skip here, so the tag count is the array length.
        int j = 0;
        for (int m = 0; m < this.zzbUV.length; m++) {
          j += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.zzbUV[m]);
        }
        i = i + j + this.zzbUV.length * 1;
      }
      if ((this.zzbUW != null) && (this.zzbUW.length > 0))
      {
        // Example: zzbUW = {300} needs a two-byte varint plus one tag byte, 3 in all.
        int j = 0;
        for (int m = 0; m < this.zzbUW.length; m++) {
          j += CodedOutputByteBufferNano.computeRawVarint64Size(this.zzbUW[m]);
        }
        i = i + j + this.zzbUW.length * 1;
      }
      return i;
    }
  
    /**
     * Arrays are compared by content through InternalNano.equals, and the unknown field data must
     * match as well.
     */
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if (!(o instanceof zza)) {
        return false;
      }
      zza other = (zza)o;
      return (InternalNano.equals(this.zzbUT, other.zzbUT)) && (InternalNano.equals(this.zzbUU, other.zzbUU)) && (InternalNano.equals(this.zzbUV, other.zzbUV)) && (InternalNano.equals(this.zzbUW, other.zzbUW)) && (unknownFieldDataEquals(other));
    }
  
    /**
     * Arrays are hashed by content through InternalNano.hashCode, matching equals, so messages
     * equal field by field give the same value.
     */
    @Override
    public int hashCode()
    {
      // The seed 527 is 17 * 31. The inherited unknownFieldDataHashCode() term pairs with the
      // unknownFieldDataEquals(other) check in equals.
      return ((((InternalNano.hashCode(this.zzbUT) + 527) * 31 + InternalNano.hashCode(this.zzbUU)) * 31 + InternalNano.hashCode(this.zzbUV)) * 31 + InternalNano.hashCode(this.zzbUW)) * 31 + unknownFieldDataHashCode();
    }
  
    /**
     * Writes fields in number order 1 to 4, skipping null strings exactly as computeSerializedSize
     * does, so the bytes written match the computed size.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if ((this.zzbUT != null) && (this.zzbUT.length > 0)) {
        for (int i = 0; i < this.zzbUT.length; i++)
        {
          String str = this.zzbUT[i];
          if (str != null) {
            output.writeString(1, str);
          }
        }
      }
      if ((this.zzbUU != null) && (this.zzbUU.length > 0)) {
        for (int i = 0; i < this.zzbUU.length; i++)
        {
          String str = this.zzbUU[i];
          if (str != null) {
            output.writeString(2, str);
          }
        }
      }
      if ((this.zzbUV != null) && (this.zzbUV.length > 0)) {
        for (int i = 0; i < this.zzbUV.length; i++) {
          output.writeInt32(3, this.zzbUV[i]);
        }
      }
      if ((this.zzbUW != null) && (this.zzbUW.length > 0)) {
        for (int i = 0; i < this.zzbUW.length; i++) {
          output.writeInt64(4, this.zzbUW[i]);
        }
      }
      // Appends any unknown field data after the known fields.
      super.writeTo(output);
    }
  
    /**
     * Resets all four arrays to the shared WireFormatNano arrays and clears the inherited
     * unknownFieldData and cachedSize. It returns this, so it can be chained.
     */
    public zza clear()
    {
      this.zzbUT = WireFormatNano.EMPTY_STRING_ARRAY;
      this.zzbUU = WireFormatNano.EMPTY_STRING_ARRAY;
      this.zzbUV = WireFormatNano.EMPTY_INT_ARRAY;
      this.zzbUW = WireFormatNano.EMPTY_LONG_ARRAY;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
  }
  
  /**
   * Message of an int32 in field 1 and two strings in fields 2 and 3, each written only when it
   * differs from 0 or the empty string.
   */
  public static final class zzb
    extends ExtendableMessageNano<zzb>
  {
    public int zzbUX;
    public String zzbUY;
    public String version;
  
    public zzb()
    {
      clear();
    }
  
    @Override
    protected int computeSerializedSize()
    {
      // j and i take turns as the running total; each step keeps the previous total when its field
      // is at the default. Example: zzbUX = 150 with both strings empty adds 1 tag byte plus 2
      // varint bytes, 3 over the unknown data size.
      int j = super.computeSerializedSize();
      int i = j;
      if (this.zzbUX != 0) {
        i = j + CodedOutputByteBufferNano.computeInt32Size(1, this.zzbUX);
      }
      j = i;
      // equals is called on the field itself, so zzbUY and version must be non-null here and in
      // writeTo. clear sets both to "".
      if (!this.zzbUY.equals("")) {
        j = i + CodedOutputByteBufferNano.computeStringSize(2, this.zzbUY);
      }
      i = j;
      if (!this.version.equals("")) {
        i = j + CodedOutputByteBufferNano.computeStringSize(3, this.version);
      }
      return i;
    }
  
    /**
     * Compares the int, then each string, with a null string equal only to another null, and
     * finally the unknown data.
     */
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if (!(o instanceof zzb)) {
        return false;
      }
      zzb other = (zzb)o;
      if (this.zzbUX != other.zzbUX) {
        return false;
      }
      if (this.zzbUY != null)
      {
        if (!this.zzbUY.equals(other.zzbUY)) {
          return false;
        }
      }
      else if (other.zzbUY != null) {
        return false;
      }
      if (this.version != null)
      {
        if (!this.version.equals(other.version)) {
          return false;
        }
      }
      else if (other.version != null) {
        return false;
      }
      return unknownFieldDataEquals(other);
    }
  
    @Override
    public int hashCode()
    {
      // Same 31-multiplier chain as the other classes: the int enters directly, each string by its
      // hashCode or 0 when null, then the unknown data.
      int i = (this.zzbUX + 527) * 31;
      int j = this.zzbUY != null ? this.zzbUY.hashCode() : 0;
      int k = this.version != null ? this.version.hashCode() : 0;
      return ((j + i) * 31 + k) * 31 + unknownFieldDataHashCode();
    }
  
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Field order and skip tests mirror computeSerializedSize test for test; changing one
      // without the other makes the written length disagree with the computed size.
      if (this.zzbUX != 0) {
        output.writeInt32(1, this.zzbUX);
      }
      if (!this.zzbUY.equals("")) {
        output.writeString(2, this.zzbUY);
      }
      if (!this.version.equals("")) {
        output.writeString(3, this.version);
      }
      super.writeTo(output);
    }
  
    /**
     * Resets to the values that are neither counted nor written, so a cleared message serialises
     * to nothing at all.
     */
    public zzb clear()
    {
      this.zzbUX = 0;
      this.zzbUY = "";
      this.version = "";
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
  }
  
  /**
   * Message of a bytes field 1, a repeated bytes field 2 and a bool field 3.
   */
  public static final class zzc
    extends ExtendableMessageNano<zzc>
  {
    /**
     * Any zero-length array is skipped, because Arrays.equals compares content: a fresh new
     * byte[0] is treated like the shared default.
     */
    public byte[] zzbUZ;
    /**
     * Repeated bytes field 2; null inner arrays are skipped, and a null outer array is treated as
     * empty.
     */
    public byte[][] zzbVa;
    /**
     * Written only when true, as false is the default.
     */
    public boolean zzbVb;
  
    public zzc()
    {
      clear();
    }
  
    @Override
    protected int computeSerializedSize()
    {
      int i = super.computeSerializedSize();
      int j = i;
      // Compared by content with WireFormatNano.EMPTY_BYTES, the value clear assigns. An array
      // equal to that default is neither counted nor written.
      if (!Arrays.equals(this.zzbUZ, WireFormatNano.EMPTY_BYTES)) {
        j = i + CodedOutputByteBufferNano.computeBytesSize(1, this.zzbUZ);
      }
      i = j;
      // Example: zzbVa = {{7, 8}, null} adds 1 length byte and 2 data bytes for the first entry
      // plus 1 tag byte, 4 in all; the null entry adds nothing.
      if (this.zzbVa != null)
      {
        i = j;
        if (this.zzbVa.length > 0)
        {
          int k = 0;
          int n = 0;
          for (int m = 0; m < this.zzbVa.length; m++)
          {
            byte[] bytes = this.zzbVa[m];
            if (bytes != null)
            {
              k++;
              n += CodedOutputByteBufferNano.computeBytesSizeNoTag(bytes);
            }
          }
          // one tag byte per non-null element
          i = j + n + k * 1;
        }
      }
      j = i;
      // A true bool costs one tag byte and one value byte, 2 in all.
      if (this.zzbVb) {
        j = i + CodedOutputByteBufferNano.computeBoolSize(3, this.zzbVb);
      }
      return j;
    }
  
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if (!(o instanceof zzc)) {
        return false;
      }
      zzc other = (zzc)o;
      // zzbVa is an array of arrays, and Arrays.equals would compare its inner arrays by reference.
      // InternalNano.equals for byte[][] is used instead, and its hashCode in hashCode.
      return (Arrays.equals(this.zzbUZ, other.zzbUZ)) && (InternalNano.equals(this.zzbVa, other.zzbVa)) && (this.zzbVb == other.zzbVb) && (unknownFieldDataEquals(other));
    }
  
    @Override
    public int hashCode()
    {
      int i = (InternalNano.hashCode(this.zzbVa) + (Arrays.hashCode(this.zzbUZ) + 527) * 31) * 31;
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false, folded in after
      // zzbUZ and zzbVa in equals order.
      int j = this.zzbVb ? 1231 : 1237;
      return (j + i) * 31 + unknownFieldDataHashCode();
    }
  
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Writes in field order 1, 2, 3 under the same tests as computeSerializedSize.
      if (!Arrays.equals(this.zzbUZ, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.zzbUZ);
      }
      if ((this.zzbVa != null) && (this.zzbVa.length > 0)) {
        for (int i = 0; i < this.zzbVa.length; i++)
        {
          byte[] bytes = this.zzbVa[i];
          if (bytes != null) {
            output.writeBytes(2, bytes);
          }
        }
      }
      if (this.zzbVb) {
        output.writeBool(3, this.zzbVb);
      }
      super.writeTo(output);
    }
  
    /**
     * Shared zero-length defaults cost nothing to assign, and the tests in computeSerializedSize
     * and writeTo treat them as absent.
     */
    public zzc clear()
    {
      this.zzbUZ = WireFormatNano.EMPTY_BYTES;
      this.zzbVa = WireFormatNano.EMPTY_BYTES_ARRAY;
      this.zzbVb = false;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
  }
  
  /**
   * Message of eighteen fields numbered 1 to 3 and 6 to 20, mixing scalars, strings, byte arrays,
   * the nested zza, zzb and zzc, a repeated KeyValue and a repeated int32.
   */
  public static final class LogEvent
    extends ExtendableMessageNano<LogEvent>
  {
    /**
     * Field 1, int64, written only when nonzero.
     */
    public long zzbVc;
    /**
     * Field 17, int64; declared second but written after field 16 because writeTo goes in number
     * order.
     */
    public long zzbVd;
    /**
     * Field 2; the empty string is the default and is not written.
     */
    public String tag;
    public int eventCode;
    public int zzbVe;
    public boolean zzbVf;
    /**
     * Field 3, one length-delimited KeyValue per non-null element.
     */
    public KeyValue[] zzbVg;
    /**
     * Field 9; null means absent, while a non-null message is always written, even when all its
     * fields are default.
     */
    public zzb zzbVh;
    public byte[] extension;
    public byte[] zzbVj;
    public byte[] zzbVk;
    public zza zzbVl;
    public String zzbVm;
    /**
     * Field 15, a zigzag-encoded sint64, so small negative values stay short; its default is
     * 180000.
     */
    public long zzbVn;
    /**
     * Field 16, whose tag takes two bytes; computeMessageSize counts that itself.
     */
    public zzc zzbVo;
    public byte[] clientVisualElements;
    public int zzbVq;
    /**
     * Field 20, repeated int32, unpacked.
     */
    public int[] zzbVr;
  
    public LogEvent()
    {
      clear();
    }
  
    @Override
    protected int computeSerializedSize()
    {
      // i stays 0 and only seeds the loop over zzbVr; j and k take turns as the running total,
      // each step carrying the old total forward when its field is skipped.
      int i = 0;
      int j = super.computeSerializedSize();
      int k = j;
      if (this.zzbVc != 0L) {
        k = j + CodedOutputByteBufferNano.computeInt64Size(1, this.zzbVc);
      }
      j = k;
      // tag and zzbVm must be non-null, because equals is called on them here and in writeTo. clear
      // sets both to "".
      if (!this.tag.equals("")) {
        j = k + CodedOutputByteBufferNano.computeStringSize(2, this.tag);
      }
      k = j;
      if (this.zzbVg != null)
      {
        k = j;
        if (this.zzbVg.length > 0)
        {
          // k doubles as the loop index here and is set back to the total j right after, so for
          // this block the running total lives in j.
          for (k = 0; k < this.zzbVg.length; k++)
          {
            KeyValue entry = this.zzbVg[k];
            if (entry != null) {
              // computeMessageSize counts the tag, the length prefix and the nested message's own
              // size, which includes that message's unknown data.
              j += CodedOutputByteBufferNano.computeMessageSize(3, entry);
            }
          }
          k = j;
        }
      }
      j = k;
      if (!Arrays.equals(this.extension, WireFormatNano.EMPTY_BYTES)) {
        j = k + CodedOutputByteBufferNano.computeBytesSize(6, this.extension);
      }
      k = j;
      // Example: a non-null zzbVl with all fields default still costs a tag byte and a zero length
      // byte, 2 in all.
      if (this.zzbVl != null) {
        k = j + CodedOutputByteBufferNano.computeMessageSize(7, this.zzbVl);
      }
      j = k;
      if (!Arrays.equals(this.zzbVj, WireFormatNano.EMPTY_BYTES)) {
        j = k + CodedOutputByteBufferNano.computeBytesSize(8, this.zzbVj);
      }
      k = j;
      if (this.zzbVh != null) {
        k = j + CodedOutputByteBufferNano.computeMessageSize(9, this.zzbVh);
      }
      j = k;
      if (this.zzbVf) {
        j = k + CodedOutputByteBufferNano.computeBoolSize(10, this.zzbVf);
      }
      k = j;
      if (this.eventCode != 0) {
        k = j + CodedOutputByteBufferNano.computeInt32Size(11, this.eventCode);
      }
      j = k;
      if (this.zzbVe != 0) {
        j = k + CodedOutputByteBufferNano.computeInt32Size(12, this.zzbVe);
      }
      k = j;
      if (!Arrays.equals(this.zzbVk, WireFormatNano.EMPTY_BYTES)) {
        k = j + CodedOutputByteBufferNano.computeBytesSize(13, this.zzbVk);
      }
      j = k;
      if (!this.zzbVm.equals("")) {
        j = k + CodedOutputByteBufferNano.computeStringSize(14, this.zzbVm);
      }
      k = j;
      // zzbVn defaults to 180000 rather than 0, so it is written only when it differs from that
      // value. Changing the default in clear means changing this check and the one in writeTo.
      if (this.zzbVn != 180000L) {
        // Example: zzbVn = 0 differs from the default, so it costs 1 tag byte plus 1 byte for
        // zigzag 0, 2 in all; zzbVn = -1 zigzags to 1 and also costs 2.
        k = j + CodedOutputByteBufferNano.computeSInt64Size(15, this.zzbVn);
      }
      j = k;
      if (this.zzbVo != null) {
        j = k + CodedOutputByteBufferNano.computeMessageSize(16, this.zzbVo);
      }
      k = j;
      if (this.zzbVd != 0L) {
        k = j + CodedOutputByteBufferNano.computeInt64Size(17, this.zzbVd);
      }
      j = k;
      if (!Arrays.equals(this.clientVisualElements, WireFormatNano.EMPTY_BYTES)) {
        j = k + CodedOutputByteBufferNano.computeBytesSize(18, this.clientVisualElements);
      }
      k = j;
      if (this.zzbVq != 0) {
        k = j + CodedOutputByteBufferNano.computeInt32Size(19, this.zzbVq);
      }
      j = k;
      if (this.zzbVr != null)
      {
        j = k;
        if (this.zzbVr.length > 0)
        {
          // j is reused as a scratch sum of payload bytes before the total from k is added back.
          // Example: zzbVr = {5} adds 1 payload byte plus 2 tag bytes, 3 in all.
          j = 0;
          for (int m = i; m < this.zzbVr.length; m++) {
            j += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.zzbVr[m]);
          }
          // field 20 needs a two-byte tag per element
          j = k + j + this.zzbVr.length * 2;
        }
      }
      return j;
    }
  
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if (!(o instanceof LogEvent)) {
        return false;
      }
      // Every field takes part in both equals and hashCode, plus the inherited
      // unknownFieldDataEquals(other) and unknownFieldDataHashCode(). A new field must be added to
      // both methods.
      LogEvent other = (LogEvent)o;
      if (this.zzbVc != other.zzbVc) {
        return false;
      }
      if (this.zzbVd != other.zzbVd) {
        return false;
      }
      if (this.tag != null)
      {
        if (!this.tag.equals(other.tag)) {
          return false;
        }
      }
      else if (other.tag != null) {
        return false;
      }
      if (this.eventCode != other.eventCode) {
        return false;
      }
      if (this.zzbVe != other.zzbVe) {
        return false;
      }
      if (this.zzbVf != other.zzbVf) {
        return false;
      }
      if (!InternalNano.equals(this.zzbVg, other.zzbVg)) {
        return false;
      }
      if (this.zzbVh != null)
      {
        if (!this.zzbVh.equals(other.zzbVh)) {
          return false;
        }
      }
      else if (other.zzbVh != null) {
        return false;
      }
      if (!Arrays.equals(this.extension, other.extension)) {
        return false;
      }
      if (!Arrays.equals(this.zzbVj, other.zzbVj)) {
        return false;
      }
      if (!Arrays.equals(this.zzbVk, other.zzbVk)) {
        return false;
      }
      if (this.zzbVl != null)
      {
        if (!this.zzbVl.equals(other.zzbVl)) {
          return false;
        }
      }
      else if (other.zzbVl != null) {
        return false;
      }
      if (this.zzbVm != null)
      {
        if (!this.zzbVm.equals(other.zzbVm)) {
          return false;
        }
      }
      else if (other.zzbVm != null) {
        return false;
      }
      if (this.zzbVn != other.zzbVn) {
        return false;
      }
      if (this.zzbVo != null)
      {
        if (!this.zzbVo.equals(other.zzbVo)) {
          return false;
        }
      }
      else if (other.zzbVo != null) {
        return false;
      }
      if (!Arrays.equals(this.clientVisualElements, other.clientVisualElements)) {
        return false;
      }
      if (this.zzbVq != other.zzbVq) {
        return false;
      }
      if (!InternalNano.equals(this.zzbVr, other.zzbVr)) {
        return false;
      }
      return unknownFieldDataEquals(other);
    }
  
    @Override
    public int hashCode()
    {
      // The chain is split over i to i4 but is one running 31-multiplier sum in the same field
      // order as equals; longs fold their two 32-bit halves by XOR, and null references count 0.
      int i = (((int)(this.zzbVc ^ this.zzbVc >>> 32) + 527) * 31 + (int)(this.zzbVd ^ this.zzbVd >>> 32)) * 31;
      int i1 = ((((this.tag != null ? this.tag.hashCode() : 0) + i) * 31 + this.eventCode) * 31 + this.zzbVe) * 31;
      int i2 = (((this.zzbVf ? 1231 : 1237) + i1) * 31 + InternalNano.hashCode(this.zzbVg)) * 31;
      int i3 = (((((this.zzbVh != null ? this.zzbVh.hashCode() : 0) + i2) * 31 + Arrays.hashCode(this.extension)) * 31 + Arrays.hashCode(this.zzbVj)) * 31 + Arrays.hashCode(this.zzbVk)) * 31;
      int i4 = ((this.zzbVl != null ? this.zzbVl.hashCode() : 0) + i3) * 31;
      return (((((((this.zzbVm != null ? this.zzbVm.hashCode() : 0) + i4) * 31 + (int)(this.zzbVn ^ this.zzbVn >>> 32)) * 31 + (this.zzbVo != null ? this.zzbVo.hashCode() : 0)) * 31 + Arrays.hashCode(this.clientVisualElements)) * 31 + this.zzbVq) * 31 + InternalNano.hashCode(this.zzbVr)) * 31 + unknownFieldDataHashCode();
    }
  
    /**
     * Emits fields in ascending number, so zzbVd, field 17, comes after field 16 though declared
     * second; each guard matches its counterpart in computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      if (this.zzbVc != 0L) {
        output.writeInt64(1, this.zzbVc);
      }
      if (!this.tag.equals("")) {
        output.writeString(2, this.tag);
      }
      if ((this.zzbVg != null) && (this.zzbVg.length > 0)) {
        for (int i = 0; i < this.zzbVg.length; i++)
        {
          KeyValue entry = this.zzbVg[i];
          if (entry != null) {
            output.writeMessage(3, entry);
          }
        }
      }
      if (!Arrays.equals(this.extension, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(6, this.extension);
      }
      if (this.zzbVl != null) {
        output.writeMessage(7, this.zzbVl);
      }
      if (!Arrays.equals(this.zzbVj, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(8, this.zzbVj);
      }
      if (this.zzbVh != null) {
        output.writeMessage(9, this.zzbVh);
      }
      if (this.zzbVf) {
        output.writeBool(10, this.zzbVf);
      }
      if (this.eventCode != 0) {
        output.writeInt32(11, this.eventCode);
      }
      if (this.zzbVe != 0) {
        output.writeInt32(12, this.zzbVe);
      }
      if (!Arrays.equals(this.zzbVk, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(13, this.zzbVk);
      }
      if (!this.zzbVm.equals("")) {
        output.writeString(14, this.zzbVm);
      }
      if (this.zzbVn != 180000L) {
        output.writeSInt64(15, this.zzbVn);
      }
      if (this.zzbVo != null) {
        output.writeMessage(16, this.zzbVo);
      }
      if (this.zzbVd != 0L) {
        output.writeInt64(17, this.zzbVd);
      }
      if (!Arrays.equals(this.clientVisualElements, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(18, this.clientVisualElements);
      }
      if (this.zzbVq != 0) {
        output.writeInt32(19, this.zzbVq);
      }
      // One tag and one varint per element, with no length-prefixed packed form.
      if ((this.zzbVr != null) && (this.zzbVr.length > 0)) {
        for (int i = 0; i < this.zzbVr.length; i++) {
          output.writeInt32(20, this.zzbVr[i]);
        }
      }
      // Unknown field data goes last, after field 20.
      super.writeTo(output);
    }
  
    /**
     * Nested messages reset to null, which leaves them unwritten. Byte arrays reset to
     * WireFormatNano.EMPTY_BYTES, zzbVg to the shared array from KeyValue.emptyArray(), and zzbVn to
     * 180000. The reset changes this object in place and returns it.
     */
    public LogEvent clear()
    {
      this.zzbVc = 0L;
      this.zzbVd = 0L;
      this.tag = "";
      this.eventCode = 0;
      this.zzbVe = 0;
      this.zzbVf = false;
      this.zzbVg = KeyValue.emptyArray();
      this.zzbVh = null;
      this.extension = WireFormatNano.EMPTY_BYTES;
      this.zzbVj = WireFormatNano.EMPTY_BYTES;
      this.zzbVk = WireFormatNano.EMPTY_BYTES;
      this.zzbVl = null;
      this.zzbVm = "";
      this.zzbVn = 180000L;
      this.zzbVo = null;
      this.clientVisualElements = WireFormatNano.EMPTY_BYTES;
      this.zzbVq = 0;
      this.zzbVr = WireFormatNano.EMPTY_INT_ARRAY;
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
  }
  
  /**
   * Message of two strings, key in field 1 and value in field 2, each skipped when empty; LogEvent
   * repeats it as its field 3.
   */
  public static final class KeyValue
    extends ExtendableMessageNano<KeyValue>
  {
    /**
     * Zero-length array shared by all callers, created on first use by emptyArray and used by
     * LogEvent.clear as the default for zzbVg.
     */
    private static volatile KeyValue[] emptyArray;
    public String key;
    public String value;
  
    public KeyValue()
    {
      clear();
    }
  
    // lazily created shared empty array, double-checked under the common lock
    public static KeyValue[] emptyArray()
    {
      // emptyArray is volatile, so this unlocked read sees a fully built array. A zero-length array
      // has no elements to change, so one instance can be handed to every caller.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          // The second check inside the lock stops two threads that both saw null from each
          // creating an array.
          if (emptyArray == null) {
            emptyArray = new KeyValue[0];
          }
        }
      }
      return emptyArray;
    }
  
    @Override
    protected int computeSerializedSize()
    {
      // Example: key = "id" with value empty adds 1 tag, 1 length and 2 character bytes, 4 in all
      // over the unknown data size.
      int i = super.computeSerializedSize();
      int j = i;
      if (!this.key.equals("")) {
        j = i + CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      i = j;
      if (!this.value.equals("")) {
        i = j + CodedOutputByteBufferNano.computeStringSize(2, this.value);
      }
      return i;
    }
  
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if (!(o instanceof KeyValue)) {
        return false;
      }
      // A null key or value equals only another null; both must match before the unknown data is
      // compared.
      KeyValue other = (KeyValue)o;
      if (this.key != null)
      {
        if (!this.key.equals(other.key)) {
          return false;
        }
      }
      else if (other.key != null) {
        return false;
      }
      if (this.value != null)
      {
        if (!this.value.equals(other.value)) {
          return false;
        }
      }
      else if (other.value != null) {
        return false;
      }
      return unknownFieldDataEquals(other);
    }
  
    @Override
    public int hashCode()
    {
      // Seeds with the key's hash or 0 for null, then adds the value's, then the unknown data, the
      // same chain as the other classes.
      int i = this.key != null ? this.key.hashCode() : 0;
      i = (i + 527) * 31;
      int n = this.value != null ? this.value.hashCode() : 0;
      return (i + n) * 31 + unknownFieldDataHashCode();
    }
  
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Field order and empty-string tests match computeSerializedSize, so the bytes written equal
      // the computed size.
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (!this.value.equals("")) {
        output.writeString(2, this.value);
      }
      super.writeTo(output);
    }
  
    public KeyValue clear()
    {
      // Empty strings, not null, are the defaults, because writeTo and computeSerializedSize call
      // equals on both fields.
      this.key = "";
      this.value = "";
      this.unknownFieldData = null;
      this.cachedSize = -1;
      return this;
    }
  }
}
