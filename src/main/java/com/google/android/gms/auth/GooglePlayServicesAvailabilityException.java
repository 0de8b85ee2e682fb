/*
 * Recoverable auth exception that also keeps the connection status code given at construction,
 * next to the message and intent passed to its parent.
 */
package com.google.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityException
  extends UserRecoverableAuthException
{
  private final int connectionStatusCode;
  
  GooglePlayServicesAvailabilityException(int connectionStatusCode, String msg, Intent intent)
  {
    super(msg, intent);
    this.connectionStatusCode = connectionStatusCode;
  }
}
