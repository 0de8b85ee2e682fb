package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Message with fields 1 to 3 and 6 to 20. writeTo emits them in ascending field number, not
 * declaration order. computeSerializedSize applies the same skip condition to each field.
 */
public final class zzabt$zzd
  extends ExtendableMessageNano<zzabt$zzd>
{
  public long zzbVc;
  public long zzbVd;
  public String tag;
  public int eventCode;
  public int zzbVe;
  public boolean zzbVf;
  public zzabt$zze[] zzbVg;
  public zzabt$zzb zzbVh;
  public byte[] zzbVi;
  public byte[] zzbVj;
  public byte[] zzbVk;
  public zzabt$zza zzbVl;
  public String zzbVm;
  public long zzbVn;
  public zzabt$zzc zzbVo;
  public byte[] zzbVp;
  public int zzbVq;
  public int[] zzbVr;
  
  public zzabt$zzd()
  {
    zzJW();
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int i = 0;
    int j = super.computeSerializedSize();
    int k = j;
    if (this.zzbVc != 0L) {
      k = j + CodedOutputByteBufferNano.computeInt64Size(1, this.zzbVc);
    }
    j = k;
    // tag and zzbVm must be non-null, because equals is called on them here and in writeTo. zzJW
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
        // k serves as the loop index here and is then reset to the running total j. Null entries
        // add nothing, matching writeTo.
        for (k = 0; k < this.zzbVg.length; k++)
        {
          zzabt$zze entry = this.zzbVg[k];
          if (entry != null) {
            j += CodedOutputByteBufferNano.computeMessageSize(3, entry);
          }
        }
        k = j;
      }
    }
    j = k;
    if (!Arrays.equals(this.zzbVi, WireFormatNano.EMPTY_BYTES)) {
      j = k + CodedOutputByteBufferNano.computeBytesSize(6, this.zzbVi);
    }
    k = j;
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
    // value. Changing the default in zzJW means changing this check and the one in writeTo.
    if (this.zzbVn != 180000L) {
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
    if (!Arrays.equals(this.zzbVp, WireFormatNano.EMPTY_BYTES)) {
      j = k + CodedOutputByteBufferNano.computeBytesSize(18, this.zzbVp);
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
    if (!(o instanceof zzabt$zzd)) {
      return false;
    }
    // Every field takes part in both equals and hashCode, plus the inherited
    // unknownFieldDataEquals(other) and unknownFieldDataHashCode(). A new field must be added to
    // both methods.
    zzabt$zzd other = (zzabt$zzd)o;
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
    if (!Arrays.equals(this.zzbVi, other.zzbVi)) {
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
    if (!Arrays.equals(this.zzbVp, other.zzbVp)) {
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
    // (int)(v ^ v >>> 32) folds a long into an int the same way Long.hashCode does.
    int i = (((int)(this.zzbVc ^ this.zzbVc >>> 32) + 527) * 31 + (int)(this.zzbVd ^ this.zzbVd >>> 32)) * 31;
    int i1 = ((((this.tag != null ? this.tag.hashCode() : 0) + i) * 31 + this.eventCode) * 31 + this.zzbVe) * 31;
    int i2 = (((this.zzbVf ? 1231 : 1237) + i1) * 31 + InternalNano.hashCode(this.zzbVg)) * 31;
    int i3 = (((((this.zzbVh != null ? this.zzbVh.hashCode() : 0) + i2) * 31 + Arrays.hashCode(this.zzbVi)) * 31 + Arrays.hashCode(this.zzbVj)) * 31 + Arrays.hashCode(this.zzbVk)) * 31;
    int i4 = ((this.zzbVl != null ? this.zzbVl.hashCode() : 0) + i3) * 31;
    return (((((((this.zzbVm != null ? this.zzbVm.hashCode() : 0) + i4) * 31 + (int)(this.zzbVn ^ this.zzbVn >>> 32)) * 31 + (this.zzbVo != null ? this.zzbVo.hashCode() : 0)) * 31 + Arrays.hashCode(this.zzbVp)) * 31 + this.zzbVq) * 31 + InternalNano.hashCode(this.zzbVr)) * 31 + unknownFieldDataHashCode();
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    // Writes go in the order 1, 2, 3, 6, 7, 8, 9 and on up to 20. New fields belong in ascending
    // position, with a matching step in computeSerializedSize.
    if (this.zzbVc != 0L) {
      output.writeInt64(1, this.zzbVc);
    }
    if (!this.tag.equals("")) {
      output.writeString(2, this.tag);
    }
    if ((this.zzbVg != null) && (this.zzbVg.length > 0)) {
      for (int i = 0; i < this.zzbVg.length; i++)
      {
        zzabt$zze entry = this.zzbVg[i];
        if (entry != null) {
          output.writeMessage(3, entry);
        }
      }
    }
    if (!Arrays.equals(this.zzbVi, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(6, this.zzbVi);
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
    // Uses the same non-zero default test as computeSerializedSize.
    if (this.zzbVn != 180000L) {
      output.writeSInt64(15, this.zzbVn);
    }
    if (this.zzbVo != null) {
      output.writeMessage(16, this.zzbVo);
    }
    if (this.zzbVd != 0L) {
      output.writeInt64(17, this.zzbVd);
    }
    if (!Arrays.equals(this.zzbVp, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(18, this.zzbVp);
    }
    if (this.zzbVq != 0) {
      output.writeInt32(19, this.zzbVq);
    }
    // Each element is written separately under field 20, which is why the size adds two tag bytes
    // per element.
    if ((this.zzbVr != null) && (this.zzbVr.length > 0)) {
      for (int i = 0; i < this.zzbVr.length; i++) {
        output.writeInt32(20, this.zzbVr[i]);
      }
    }
    super.writeTo(output);
  }
  
  /**
   * Nested messages reset to null, which leaves them unwritten. Byte arrays reset to WireFormatNano.EMPTY_BYTES,
   * zzbVg to the shared array from zzabt$zze.zzJX(), and zzbVn to 180000. The reset changes this
   * object in place and returns it.
   */
  public zzabt$zzd zzJW()
  {
    this.zzbVc = 0L;
    this.zzbVd = 0L;
    this.tag = "";
    this.eventCode = 0;
    this.zzbVe = 0;
    this.zzbVf = false;
    this.zzbVg = zzabt$zze.zzJX();
    this.zzbVh = null;
    this.zzbVi = WireFormatNano.EMPTY_BYTES;
    this.zzbVj = WireFormatNano.EMPTY_BYTES;
    this.zzbVk = WireFormatNano.EMPTY_BYTES;
    this.zzbVl = null;
    this.zzbVm = "";
    this.zzbVn = 180000L;
    this.zzbVo = null;
    this.zzbVp = WireFormatNano.EMPTY_BYTES;
    this.zzbVq = 0;
    this.zzbVr = WireFormatNano.EMPTY_INT_ARRAY;
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }
}
