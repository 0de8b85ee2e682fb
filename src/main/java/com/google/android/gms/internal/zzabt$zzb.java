package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * Three scalar fields. Each is skipped on write while it holds its default (0 or ""), so a default
 * value and an unset one produce the same bytes.
 */
public final class zzabt$zzb
  extends ExtendableMessageNano<zzabt$zzb>
{
  public int zzbUX;
  public String zzbUY;
  public String version;
  
  public zzabt$zzb()
  {
    zzJU();
  }
  
  @Override
  protected int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    int i = j;
    if (this.zzbUX != 0) {
      i = j + CodedOutputByteBufferNano.computeInt32Size(1, this.zzbUX);
    }
    j = i;
    // equals is called on the field itself, so zzbUY and version must be non-null here and in
    // writeTo. zzJU sets both to "".
    if (!this.zzbUY.equals("")) {
      j = i + CodedOutputByteBufferNano.computeStringSize(2, this.zzbUY);
    }
    i = j;
    if (!this.version.equals("")) {
      i = j + CodedOutputByteBufferNano.computeStringSize(3, this.version);
    }
    return i;
  }
  
  @Override
  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof zzabt$zzb)) {
      return false;
    }
    zzabt$zzb other = (zzabt$zzb)o;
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
    // The seed is 17 * 31 = 527, and each further field is folded in with a factor of 31.
    int i = (this.zzbUX + 527) * 31;
    int j = this.zzbUY != null ? this.zzbUY.hashCode() : 0;
    int k = this.version != null ? this.version.hashCode() : 0;
    return ((j + i) * 31 + k) * 31 + unknownFieldDataHashCode();
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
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
  
  public zzabt$zzb zzJU()
  {
    this.zzbUX = 0;
    this.zzbUY = "";
    this.version = "";
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }
}
