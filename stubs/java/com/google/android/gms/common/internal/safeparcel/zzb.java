// Stands in for the Play services client class safeparcel.zzb: SafeParcelWriter under its other name.
package com.google.android.gms.common.internal.safeparcel;

public class zzb extends SafeParcelWriter {
}
