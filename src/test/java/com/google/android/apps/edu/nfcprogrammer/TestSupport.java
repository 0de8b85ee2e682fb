package com.google.android.apps.edu.nfcprogrammer;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.provisioningserver.ProvisioningServer;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** What the tests and the start give the host device: accounts and the Play services package. */
public final class TestSupport {
  /**
   * Used both as the device account and as the roster's admin and token owner.
   */
  public static final String ADMIN = "admin@school.example";

  private TestSupport() {}

  public static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** Puts a Google account on the device. */
  public static void addAccount(String name) {
    // com.google is the account type; setAuthToken and setPassword use the same type to find the
    // account.
    shadowOf(AccountManager.get(context())).addAccount(new Account(name, "com.google"));
  }

  /** Puts a Google account on the device and makes it the administrator's active account. */
  public static ProgrammerPreferences signIn(String name) {
    addAccount(name);
    ProgrammerPreferences settings = new ProgrammerPreferences(context());
    // The active account is kept in ProgrammerPreferences.
    settings.setActiveAccount(name);
    return settings;
  }

  /** Installs the Play services package, so a GoogleApiClient connects. */
  public static void installPlayServices() {
    PackageInfo info = new PackageInfo();
    info.packageName = "com.google.android.gms";
    // MAX_VALUE passes any minimum version check on the Play services package.
    info.versionCode = Integer.MAX_VALUE;
    shadowOf(context().getPackageManager()).installPackage(info);
  }

  /**
   * Signs in ADMIN with an OAuth token and starts the provisioning server on a roster where ADMIN
   * is the one admin and school.example the one student domain; students is the JSON object of
   * student accounts and their flags. The host checks each student's password against the one
   * given by setPassword (AccountManager). Stop the server after the test.
   */
  public static ProvisioningServer startServer(String students) throws IOException {
    signIn(ADMIN);
    AccountManager accounts = AccountManager.get(context());
    // Registers an authenticator for com.google before the token is set.
    shadowOf(accounts).addAuthenticator("com.google");
    // The token string must equal the key under tokens in the roster, which maps it to ADMIN.
    accounts.setAuthToken(new Account(ADMIN, "com.google"),
        "oauth2:https://www.googleapis.com/auth/userinfo.email", "admin-token");
    // Deleted when the JVM exits.
    File roster = File.createTempFile("roster", ".json");
    roster.deleteOnExit();
    // students is inserted as it stands, so it must be a JSON object; "{}" gives a roster with no
    // students.
    Files.write(roster.toPath(), ("{\"tokens\": {\"admin-token\": \"" + ADMIN + "\"}, \"admins\": [\""
        + ADMIN + "\"], \"domains\": [\"school.example\"], \"students\": " + students + "}")
        .getBytes(StandardCharsets.UTF_8));
    // The caller owns the returned server and stops it.
    return new ProvisioningServer(roster);
  }

  /** Gives the host a student's password, for AccountManager.confirmCredentials. */
  public static void setPassword(String account, String password) {
    // Stored for the account of type com.google with this name.
    AccountManager.get(context()).setPassword(new Account(account, "com.google"), password);
  }
}
