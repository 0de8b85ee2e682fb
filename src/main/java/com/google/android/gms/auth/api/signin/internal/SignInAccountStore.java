/*
 * Keeps one serialized SignInAccount under a single key in one SharedPreferences file shared
 * across the process. getInstance lazily creates the single instance under a static lock, using
 * the application context. saveAccount and clearAccount each edit that key under a per-instance
 * lock.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SignInAccountStore
{
  private static SignInAccountStore zzTT;
  // Guards creation of the shared instance.
  private static final Lock zzTS = new ReentrantLock();
  // Guards edits of the stored account.
  private final Lock zzTU = new ReentrantLock();
  private final SharedPreferences zzTV;
  
  private SignInAccountStore(Context context)
  {
    Preconditions.checkNotNull(context);
    // Mode 0 is Context.MODE_PRIVATE.
    this.zzTV = context.getSharedPreferences("com.google.android.gms.signin", 0);
  }
  
  public static SignInAccountStore getInstance(Context context)
  {
    Preconditions.checkNotNull(context);
    zzTS.lock();
    try
    {
      if (zzTT == null) {
        // Only the first caller's context is used, and only its application context is kept, so an
        // Activity passed in is not held; later contexts are ignored.
        zzTT = new SignInAccountStore(context.getApplicationContext());
      }
      SignInAccountStore store = zzTT;
      return store;
    }
    finally
    {
      zzTS.unlock();
    }
  }
  
  public void clearAccount()
  {
    this.zzTU.lock();
    try
    {
      // apply() changes the in-memory values at once and writes to disk in the background, so the
      // lock covers only the in-memory edit.
      this.zzTV.edit().remove("storage.signinAccount").apply();
      return;
    }
    finally
    {
      this.zzTU.unlock();
    }
  }
  
  public void saveAccount(SignInAccount account)
  {
    Preconditions.checkNotNull(account);
    this.zzTU.lock();
    try
    {
      // The account is stored as its toJson() string, and saving again replaces the previous
      // account under the same key.
      this.zzTV.edit().putString("storage.signinAccount", account.toJson()).apply();
      return;
    }
    finally
    {
      this.zzTU.unlock();
    }
  }
}
