// Stands in for the Play services client class common.internal.ClientSettings: the settings a
// service client is built with. The tree only passes it on, so it has no members.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
