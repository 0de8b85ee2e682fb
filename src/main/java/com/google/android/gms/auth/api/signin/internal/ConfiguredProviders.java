/*
 * Turns a SignInConfiguration into the two structures the IdProviderClients constructor takes: an
 * ordered provider list and a map from provider to scope strings. Google is appended before
 * Facebook when both configs are present. A provider whose config is null is left out of both the
 * list and the map.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.FacebookSignInConfig;
import com.google.android.gms.auth.api.signin.GoogleSignInConfig;
import com.google.android.gms.auth.api.signin.IdProvider;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class ConfiguredProviders
{
  // Adds each configured provider to the list and records its requested scopes in the map.
  public static void zza(SignInConfiguration configuration, List<IdProvider> providers, Map<IdProvider, List<String>> scopesByProvider)
  {
    // All three checks run before the list or map is touched, so a null argument leaves the
    // caller's collections unchanged.
    Preconditions.checkNotNull(configuration);
    Preconditions.checkNotNull(providers);
    Preconditions.checkNotNull(scopesByProvider);
    GoogleSignInConfig googleConfig = configuration.zzja();
    if (googleConfig != null)
    {
      providers.add(IdProvider.GOOGLE);
      LinkedList<String> googleScopes = new LinkedList<String>();
      Iterator<Scope> scopeIterator = googleConfig.getScopes().iterator();
      while (scopeIterator.hasNext()) {
        // Each Scope is reduced to the string from its zznm(), so the map holds plain strings for
        // both providers.
        googleScopes.add(scopeIterator.next().zznm());
      }
      // put replaces any GOOGLE entry already in the caller's map, but the list is only appended
      // to, so calling twice with the same list adds GOOGLE twice.
      scopesByProvider.put(IdProvider.GOOGLE, googleScopes);
    }
    FacebookSignInConfig facebookConfig = configuration.zzjb();
    if (facebookConfig != null)
    {
      providers.add(IdProvider.FACEBOOK);
      // The map gets a new LinkedList holding copies of the references, not the config's own
      // collection.
      LinkedList<String> facebookScopes = new LinkedList<String>();
      Iterator<String> scopeIterator = facebookConfig.getScopes().iterator();
      while (scopeIterator.hasNext()) {
        facebookScopes.add(scopeIterator.next());
      }
      scopesByProvider.put(IdProvider.FACEBOOK, facebookScopes);
    }
  }
}
