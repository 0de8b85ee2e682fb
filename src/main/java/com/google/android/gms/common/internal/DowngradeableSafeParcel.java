/*
 * Abstract SafeParcelable base holding a static lock object, a static class loader, a static
 * integer and one instance flag.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class DowngradeableSafeParcel implements SafeParcelable {
    private static final Object zzaon = new Object();
    private static ClassLoader zzaoo = null;
    private static Integer zzaop = null;
    private boolean zzaoq = false;
}
