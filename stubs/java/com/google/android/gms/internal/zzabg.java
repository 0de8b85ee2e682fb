// Stands in for the Play services client class internal.zzabg: the base of the zzabt$ messages.
// zzbUj would hold fields kept from parsing; this runtime only encodes, so it stays null.
package com.google.android.gms.internal;

import java.util.Objects;

public abstract class zzabg<M extends zzabg<M>> extends zzabn {
    protected Object zzbUj;

    /** Whether the other message kept the same unknown fields. */
    protected final boolean zza(M other) {
        return Objects.equals(zzbUj, other.zzbUj);
    }

    protected final int zzJy() {
        return Objects.hashCode(zzbUj);
    }
}
