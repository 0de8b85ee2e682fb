// Stands in for the Play services client class safeparcel.zza: SafeParcelReader under its other name.
package com.google.android.gms.common.internal.safeparcel;

public class zza extends SafeParcelReader {
}
