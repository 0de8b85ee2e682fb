// Stands in for the Play services client interface internal.IdProviderClient: the sign-in client of one
// identity provider. The tree only keeps such clients in a map, so it has no members.
package com.google.android.gms.internal;

public interface IdProviderClient {
}
