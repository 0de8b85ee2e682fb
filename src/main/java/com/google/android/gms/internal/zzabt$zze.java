package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

/**
 * Key/value message written under fields 1 and 2. Empty strings are skipped, and key and value
 * must be non-null when sizing or writing.
 */
public final class zzabt$zze
  extends ExtendableMessageNano<zzabt$zze>
{
  private static volatile zzabt$zze[] zzbVs;
  public String key;
  public String value;
  
  public zzabt$zze()
  {
    zzJY();
  }
  
  // lazily created shared empty array, double-checked under the common lock
  public static zzabt$zze[] zzJX()
  {
    // zzbVs is volatile, so this unlocked read sees a fully built array. A zero-length array has
    // no elements to change, so one instance can be handed to every caller.
    if (zzbVs == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (zzbVs == null) {
          zzbVs = new zzabt$zze[0];
        }
      }
    }
    return zzbVs;
  }
  
  @Override
  protected int computeSerializedSize()
  {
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
    if (!(o instanceof zzabt$zze)) {
      return false;
    }
    zzabt$zze other = (zzabt$zze)o;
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
    // 527 = 17 * 31. A null key or value hashes as 0, which matches how equals treats null.
    int i = this.key != null ? this.key.hashCode() : 0;
    i = (i + 527) * 31;
    int n = this.value != null ? this.value.hashCode() : 0;
    return (i + n) * 31 + unknownFieldDataHashCode();
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.key.equals("")) {
      output.writeString(1, this.key);
    }
    if (!this.value.equals("")) {
      output.writeString(2, this.value);
    }
    super.writeTo(output);
  }
  
  public zzabt$zze zzJY()
  {
    this.key = "";
    this.value = "";
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }
}
