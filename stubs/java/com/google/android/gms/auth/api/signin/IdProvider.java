// Stands in for the Play services client class auth.api.signin.IdProvider: an identity provider
// named by its provider id.
package com.google.android.gms.auth.api.signin;

public final class IdProvider {
    public static final IdProvider GOOGLE = new IdProvider("google.com");
    public static final IdProvider FACEBOOK = new IdProvider("facebook.com");

    private final String mProviderId;

    private IdProvider(String providerId) {
        mProviderId = providerId;
    }

    /** The provider with the id, or null for an unknown id. */
    public static IdProvider fromProviderId(String providerId) {
        for (IdProvider provider : new IdProvider[] {GOOGLE, FACEBOOK}) {
            if (provider.mProviderId.equals(providerId)) {
                return provider;
            }
        }
        return null;
    }

    public String getProviderId() {
        return mProviderId;
    }
}
