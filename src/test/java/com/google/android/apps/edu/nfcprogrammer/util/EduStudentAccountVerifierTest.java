/*
 * Tests EduStudentAccountVerifier against a local provisioning server, whose JSON maps student
 * addresses to account flags, and against passwords registered through TestSupport. The first test
 * fixes the order of outcomes: username, password and PIN format errors first, then a wrong
 * password, then the account's own flags, then unknown or off-domain students. The second test
 * covers a rejected admin token, a missing one, a stopped server, and a password check that runs
 * while offline. Each verify call runs on its own executor thread while the test thread waits, as
 * the list screen runs it.
 */
package com.google.android.apps.edu.nfcprogrammer.util;

import static com.google.android.apps.edu.nfcprogrammer.activities.ChooseSpreadsheetActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.net.ConnectivityManager;

import com.google.android.apps.edu.nfcprogrammer.NfcProgrammerApplication;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.provisioningserver.ProvisioningServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Checking a student account with the provisioning server and the host's password check. */
@RunWith(RobolectricTestRunner.class)
public class EduStudentAccountVerifierTest {
  private ProvisioningServer mServer;

  @Before
  public void setUp() throws Exception {
    // Each key is a student the server knows; an empty object sets no flags, while each other
    // entry sets one flag that maps to one expected ErrorCode below.
    mServer = TestSupport.startServer("{\"ann@school.example\": {},"
        + " \"rita@school.example\": {\"resetPassword\": true},"
        + " \"sam@school.example\": {\"androidSync\": false},"
        + " \"pat@school.example\": {\"adminPin\": false},"
        + " \"alf@school.example\": {\"alphanumeric\": true}}");
    // The address missing from the server still gets a valid password, so its result can only come
    // from the server's answer; the other-domain address below likewise has one, so only its
    // domain is at issue.
    for (String name : new String[] {"ann", "rita", "sam", "pat", "alf", "nobody"}) {
      TestSupport.setPassword(name + "@school.example", "pw");
    }
    TestSupport.setPassword("eve@other.example", "pw");
  }

  @After
  public void tearDown() {
    mServer.stop();
  }

  /** Runs the check off the main thread, as the list screen does, while Volley delivers. */
  static ErrorCode verify(EduStudentAccountVerifier verifier, User user, boolean needsPin)
      throws Exception {
    // The test thread polls isDone through await before calling get, so get returns at once; an
    // exception from verify would come out of it wrapped in ExecutionException.
    Future<ErrorCode> result = Executors.newSingleThreadExecutor().submit(
        () -> verifier.verify(TestSupport.context(), user, needsPin, false));
    await(result::isDone);
    return result.get();
  }

  /**
   * A null pin means no PIN is required and the user gets an empty PIN; any non-null pin, even an
   * empty one, makes the PIN required.
   */
  private static ErrorCode verify(String name, String password, String pin) throws Exception {
    return verify(EduStudentAccountVerifier.getAccountVerifier(TestSupport.context()),
        new User(name, password, pin == null ? "" : pin), pin != null);
  }

  @Test
  public void formatErrorsFirstThenTheServerAnswerWithThePasswordCheck() throws Exception {
    // One username has no domain and the next has a domain not accepted for students; both fail on
    // format.
    assertEquals(ErrorCode.BAD_USERNAME_FORMAT, verify("ann", "pw", null));
    assertEquals(ErrorCode.BAD_USERNAME_FORMAT, verify("ann@gmail.com", "pw", null));
    assertEquals(ErrorCode.BAD_PASSWORD_FORMAT, verify("ann@school.example", "", null));
    // The letter in "12a4" fails the PIN format, while "1234" below passes.
    assertEquals(ErrorCode.BAD_PIN_FORMAT, verify("ann@school.example", "pw", "12a4"));

    // Only this pairing of a flagless account, the right password and a well-formed PIN is
    // expected to pass.
    assertEquals(ErrorCode.NO_ERROR, verify("ann@school.example", "pw", "1234"));
    assertEquals(ErrorCode.INVALID_PASSWORD, verify("ann@school.example", "bad", null));
    // A required reset explains a wrong password; with the right one the reset is still reported.
    assertEquals(ErrorCode.RESET_PASSWORD, verify("rita@school.example", "bad", null));
    assertEquals(ErrorCode.RESET_PASSWORD, verify("rita@school.example", "pw", null));
    assertEquals(ErrorCode.ANROID_SYNC, verify("sam@school.example", "pw", null));
    // A password problem outweighs the account's own.
    assertEquals(ErrorCode.INVALID_PASSWORD, verify("sam@school.example", "bad", null));
    assertEquals(ErrorCode.ADMIN_PIN, verify("pat@school.example", "pw", null));
    assertEquals(ErrorCode.ALPHANUMERIC, verify("alf@school.example", "pw", null));
    assertEquals(ErrorCode.NO_SUCH_STUDENT, verify("nobody@school.example", "pw", null));
    assertEquals(ErrorCode.NON_WHITELISTED_STUDENT_DOMAIN,
        verify("eve@other.example", "pw", null));
  }

  @Test
  public void tokenNetworkAndPasswordCheckFailures() throws Exception {
    AccountManager accounts = AccountManager.get(TestSupport.context());
    String scope = "oauth2:https://www.googleapis.com/auth/userinfo.email";
    // A token the server does not know (401) is cleared, so the next request asks for a new one.
    accounts.setAuthToken(new Account(TestSupport.ADMIN, "com.google"), scope, "stale");
    // The server's 401 makes the verifier clear the token asynchronously; the loop polls up to 100
    // times at 10 ms, about one second, until peekAuthToken returns null.
    assertEquals(ErrorCode.AUTH_TOKEN_ERROR, verify("ann@school.example", "pw", null));
    Account admin = new Account(TestSupport.ADMIN, "com.google");
    for (int i = 0; i < 100 && accounts.peekAuthToken(admin, scope) != null; i++) {
      Thread.sleep(10);
    }
    assertNull(accounts.peekAuthToken(admin, scope));
    // No token at all for the active account: the account's consent screen is started too.
    assertEquals(ErrorCode.AUTH_TOKEN_ERROR, verify("ann@school.example", "pw", null));
    // The consent screen is started from the application context, so its intent is recorded on the
    // application's shadow.
    assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    accounts.setAuthToken(admin, scope, "admin-token");
    // With a usable token but the server stopped, the request cannot connect and is reported as
    // NETWORK_ERROR.
    mServer.stop();
    assertEquals(ErrorCode.NETWORK_ERROR, verify("ann@school.example", "pw", null));

    // Offline, a refused password cannot be told from a failed check: retried, then unknown.
    shadowOf(TestSupport.context().getSystemService(ConnectivityManager.class))
        .setActiveNetworkInfo(null);
    // Built directly, not through getAccountVerifier, so the test can pass its own request queue,
    // a fresh PasswordChecker and its own two long arguments.
    EduStudentAccountVerifier verifier = new EduStudentAccountVerifier(
        NfcProgrammerApplication.getRequestQueue(),
        new PasswordChecker(new ProgrammerPreferences(TestSupport.context())), 0L, 10L);
    // With no active network, a wrong password is expected as UNKNOWN_ERROR rather than
    // INVALID_PASSWORD.
    assertEquals(ErrorCode.UNKNOWN_ERROR,
        verify(verifier, new User("ann@school.example", "bad"), false));
  }
}
