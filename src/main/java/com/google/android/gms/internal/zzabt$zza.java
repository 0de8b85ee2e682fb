package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message made of four repeated fields written under field numbers 1 to 4 in that order. Null
 * strings are skipped both when sizing and when writing, so they never reach the output.
 */
public final class zzabt$zza
  extends ExtendableMessageNano<zzabt$zza>
{
  public String[] zzbUT;
  public String[] zzbUU;
  public int[] zzbUV;
  public long[] zzbUW;
  
  public zzabt$zza()
  {
    zzJT();
  }
  
  /**
   * This must count exactly the bytes writeTo emits. Any condition added to one method has to be
   * mirrored in the other.
   */
  @Override
  protected int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    // each element carries its own one-byte tag
    if ((this.zzbUT != null) && (this.zzbUT.length > 0))
    {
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
    // Ints and longs are written one element per tag, not packed, so every element adds one tag
    // byte. For example, two elements add 2 tag bytes on top of their encoded sizes.
    if ((this.zzbUV != null) && (this.zzbUV.length > 0))
    {
      int j = 0;
      for (int m = 0; m < this.zzbUV.length; m++) {
        j += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.zzbUV[m]);
      }
      i = i + j + this.zzbUV.length * 1;
    }
    if ((this.zzbUW != null) && (this.zzbUW.length > 0))
    {
      int j = 0;
      for (int m = 0; m < this.zzbUW.length; m++) {
        j += CodedOutputByteBufferNano.computeRawVarint64Size(this.zzbUW[m]);
      }
      i = i + j + this.zzbUW.length * 1;
    }
    return i;
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof zzabt$zza)) {
      return false;
    }
    zzabt$zza other = (zzabt$zza)o;
    return (InternalNano.equals(this.zzbUT, other.zzbUT)) && (InternalNano.equals(this.zzbUU, other.zzbUU)) && (InternalNano.equals(this.zzbUV, other.zzbUV)) && (InternalNano.equals(this.zzbUW, other.zzbUW)) && (unknownFieldDataEquals(other));
  }
  
  @Override
  public int hashCode()
  {
    // The seed 527 is 17 * 31. The inherited unknownFieldDataHashCode() term pairs with the
    // unknownFieldDataEquals(other) check in equals.
    return ((((InternalNano.hashCode(this.zzbUT) + 527) * 31 + InternalNano.hashCode(this.zzbUU)) * 31 + InternalNano.hashCode(this.zzbUV)) * 31 + InternalNano.hashCode(this.zzbUW)) * 31 + unknownFieldDataHashCode();
  }
  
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
    super.writeTo(output);
  }
  
  /**
   * Resets all four arrays to the shared WireFormatNano arrays and clears the inherited
   * unknownFieldData and cachedSize. It returns this, so it can be chained.
   */
  public zzabt$zza zzJT()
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
