package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class zzabt$zzc
  extends ExtendableMessageNano<zzabt$zzc>
{
  public byte[] zzbUZ;
  public byte[][] zzbVa;
  public boolean zzbVb;
  
  public zzabt$zzc()
  {
    zzJV();
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    int j = i;
    // Compared by content with WireFormatNano.EMPTY_BYTES, the value zzJV assigns. An array equal to that default
    // is neither counted nor written.
    if (!Arrays.equals(this.zzbUZ, WireFormatNano.EMPTY_BYTES)) {
      j = i + CodedOutputByteBufferNano.computeBytesSize(1, this.zzbUZ);
    }
    i = j;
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
    // Only true is written. False is the default and adds no bytes.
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
    if (!(o instanceof zzabt$zzc)) {
      return false;
    }
    zzabt$zzc other = (zzabt$zzc)o;
    // zzbVa is an array of arrays, and Arrays.equals would compare its inner arrays by reference.
    // InternalNano.equals for byte[][] is used instead, and its hashCode in hashCode.
    return (Arrays.equals(this.zzbUZ, other.zzbUZ)) && (InternalNano.equals(this.zzbVa, other.zzbVa)) && (this.zzbVb == other.zzbVb) && (unknownFieldDataEquals(other));
  }
  
  @Override
  public int hashCode()
  {
    int i = (InternalNano.hashCode(this.zzbVa) + (Arrays.hashCode(this.zzbUZ) + 527) * 31) * 31;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    int j = this.zzbVb ? 1231 : 1237;
    return (j + i) * 31 + unknownFieldDataHashCode();
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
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
  
  public zzabt$zzc zzJV()
  {
    this.zzbUZ = WireFormatNano.EMPTY_BYTES;
    this.zzbVa = WireFormatNano.EMPTY_BYTES_ARRAY;
    this.zzbVb = false;
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }
}
