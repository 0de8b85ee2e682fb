package com.google.android.apps.edu.nfcprogrammer;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;

import org.robolectric.RuntimeEnvironment;

/** What the tests and the start give the host device: accounts and the Play services package. */
public final class TestSupport {
  private TestSupport() {}

  public static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** Puts a Google account on the device. */
  public static void addAccount(String name) {
    shadowOf(AccountManager.get(context())).addAccount(new Account(name, "com.google"));
  }

  /** Puts a Google account on the device and makes it the administrator's active account. */
  public static ProgrammerPreferences signIn(String name) {
    addAccount(name);
    ProgrammerPreferences settings = new ProgrammerPreferences(context());
    settings.setActiveAccount(name);
    return settings;
  }

  /** Installs the Play services package, so a GoogleApiClient connects. */
  public static void installPlayServices() {
    PackageInfo info = new PackageInfo();
    info.packageName = "com.google.android.gms";
    info.versionCode = Integer.MAX_VALUE;
    shadowOf(context().getPackageManager()).installPackage(info);
  }
}
