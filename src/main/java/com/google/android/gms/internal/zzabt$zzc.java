package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Arrays;

public final class zzabt$zzc
  extends zzabg<zzabt$zzc>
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
    // Compared by content with zzabq.zzbUC, the value zzJV assigns. An array equal to that default
    // is neither counted nor written.
    if (!Arrays.equals(this.zzbUZ, zzabq.zzbUC)) {
      j = i + zzabf.zzb(1, this.zzbUZ);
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
            n += zzabf.zzM(bytes);
          }
        }
        // one tag byte per non-null element
        i = j + n + k * 1;
      }
    }
    j = i;
    // Only true is written. False is the default and adds no bytes.
    if (this.zzbVb) {
      j = i + zzabf.zze(3, this.zzbVb);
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
    // zzabl.zza is used instead, and zzabl.zzb in hashCode.
    return (Arrays.equals(this.zzbUZ, other.zzbUZ)) && (zzabl.zza(this.zzbVa, other.zzbVa)) && (this.zzbVb == other.zzbVb) && (zza(other));
  }
  
  @Override
  public int hashCode()
  {
    int i = (zzabl.zzb(this.zzbVa) + (Arrays.hashCode(this.zzbUZ) + 527) * 31) * 31;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    int j = this.zzbVb ? 1231 : 1237;
    return (j + i) * 31 + zzJy();
  }
  
  @Override
  public void writeTo(zzabf output)
    throws IOException
  {
    if (!Arrays.equals(this.zzbUZ, zzabq.zzbUC)) {
      output.zza(1, this.zzbUZ);
    }
    if ((this.zzbVa != null) && (this.zzbVa.length > 0)) {
      for (int i = 0; i < this.zzbVa.length; i++)
      {
        byte[] bytes = this.zzbVa[i];
        if (bytes != null) {
          output.zza(2, bytes);
        }
      }
    }
    if (this.zzbVb) {
      output.zzd(3, this.zzbVb);
    }
    super.writeTo(output);
  }
  
  public zzabt$zzc zzJV()
  {
    this.zzbUZ = zzabq.zzbUC;
    this.zzbVa = zzabq.zzbUB;
    this.zzbVb = false;
    this.zzbUj = null;
    this.zzbUt = -1;
    return this;
  }
}
