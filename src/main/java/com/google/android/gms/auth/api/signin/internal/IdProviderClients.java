/*
 * Builds a fixed lookup from provider to client object once, at construction, then answers lookups
 * by provider or returns every client. It takes a provider list and a scope map in the shape
 * ConfiguredProviders.zza fills. Only providers that yield a non-null client get an entry.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.IdProvider;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.IdProviderClient;
import com.google.android.gms.internal.FacebookSignInClient;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IdProviderClients
{
  /**
   * Holds entries only for providers that produced a client, so a provider can be in the input
   * list yet absent here.
   */
  private final Map<IdProvider, IdProviderClient> zzTA;
  
  public IdProviderClients(Activity activity, List<IdProvider> providers, Map<IdProvider, List<String>> scopesByProvider)
  {
    Preconditions.checkNotNull(activity);
    Preconditions.checkNotNull(providers);
    Preconditions.checkNotNull(scopesByProvider);
    HashMap<IdProvider, IdProviderClient> clients = new HashMap<IdProvider, IdProviderClient>();
    Iterator<IdProvider> providerIterator = providers.iterator();
    while (providerIterator.hasNext())
    {
      IdProvider provider = providerIterator.next();
      List<String> scopes = scopesByProvider.get(provider);
      // A provider listed without a map entry gets an empty scope list, so the client factory is
      // never handed null scopes.
      if (scopes == null) {
        scopes = Collections.emptyList();
      }
      // Calls the private three-argument zza; a provider listed twice gets a second client that
      // replaces the first through put.
      IdProviderClient client = zza(provider, activity, scopes);
      if (client != null) {
        clients.put(provider, client);
      }
    }
    // After wrapping, put on this map throws UnsupportedOperationException, and the HashMap is
    // referenced nowhere else, so the lookup cannot change after construction.
    this.zzTA = Collections.unmodifiableMap(clients);
  }
  
  // Only Facebook has a provider client; other providers yield null.
  private IdProviderClient zza(IdProvider provider, Activity activity, List<String> scopes)
  {
    if (IdProvider.FACEBOOK.equals(provider)) {
      return new FacebookSignInClient(activity, scopes);
    }
    return null;
  }
  
  public IdProviderClient zza(IdProvider provider)
  {
    Preconditions.checkNotNull(provider);
    // Returns null for any provider without a client, for example GOOGLE, because only FACEBOOK
    // produces one.
    return this.zzTA.get(provider);
  }
  
  public Collection<IdProviderClient> zziW()
  {
    // The collection is a read-only view whose order follows the HashMap, not the input list.
    return this.zzTA.values();
  }
}
