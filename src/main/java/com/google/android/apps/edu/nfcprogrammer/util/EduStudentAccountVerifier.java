/*
 * Checks a managed student account. It first validates the username, password and optional pin
 * formats locally, then runs a password check and a verify_user RPC at the same time and folds
 * both into one ErrorCode. The password check runs on the shared cached pool inside a
 * CallableWithRetry that uses the configured delays. The RPC goes on the Volley request queue and
 * reports into a RequestFuture. verify blocks on both futures, so it holds its calling thread
 * until both finish.
 */
package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.google.android.apps.edu.nfcprogrammer.NfcProgrammerApplication;
import com.google.android.apps.edu.nfcprogrammer.common.AccountVerificationUtil;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.nfcprogrammer.net.RpcRequest;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * An edu student account verifier that checks the validity of a managed account.
 */
public class EduStudentAccountVerifier {

    private final RequestQueue mRequestQueue;
    private final PasswordChecker mPasswordChecker;

    /**
     * A zero delay makes the next password attempt run at once, because CallableWithRetry skips
     * sleeping for delays of zero or less.
     */
    private static final long NO_DELAY = 0L;
    private static final long SECOND_RETRY_DELAY = DateUtils.SECOND_IN_MILLIS * 20;
    /**
     * Each entry allows one more password attempt after the first, waiting that many milliseconds
     * before it.
     */
    private long[] mRetries;

    /**
     * Returns a new instance to verify account and password.
     */
    public static EduStudentAccountVerifier getAccountVerifier(Context context) {
        ProgrammerPreferences prefs = new ProgrammerPreferences(context);
        // With the delays NO_DELAY and SECOND_RETRY_DELAY, a failing password check runs up to
        // three times: the second attempt comes immediately and the third after 20000 ms.
        return new EduStudentAccountVerifier(NfcProgrammerApplication
                .getRequestQueue(), new PasswordChecker(prefs), NO_DELAY, SECOND_RETRY_DELAY);
    }

    public EduStudentAccountVerifier(RequestQueue requestQueue,
            PasswordChecker passwordChecker, long... retries) {
        mRequestQueue = requestQueue;
        mPasswordChecker = passwordChecker;
        // The varargs array is stored as passed; CallableWithRetry makes its own copy each time
        // getPasswordFuture builds a callable.
        mRetries = retries;
    }

    /**
     * Checks the validity of a managed account.
     *
     * @param context      the context
     * @param user         the user whose account is checked
     * @param needsPin     whether the user's pin format is checked as well
     * @param needsRefresh whether the server should refresh the user's data
     * @return an error code representing the status of the account.
     */
    public ErrorCode verify(Context context, User user, boolean needsPin, boolean needsRefresh) {
        // The format checks return early in the order username, password, pin, so only the first
        // failure is reported and no network or password work starts.
        if (!validUsernameFormat(user.username)) {
            return ErrorCode.BAD_USERNAME_FORMAT;
        }
        if (!validPasswordFormat(user.password)) {
            return ErrorCode.BAD_PASSWORD_FORMAT;
        }
        if (needsPin && !validPinFormat(user.pin)) {
            return ErrorCode.BAD_PIN_FORMAT;
        }
        // The password check is submitted before the RPC is queued so that the two run in
        // parallel.
        Future<ErrorCode> passwordFuture = getPasswordFuture(user, context);

        final RequestFuture<JSONObject> userFuture = RequestFuture.newFuture();

        // userFuture serves as both the success and the error listener, so either outcome
        // completes it, and a Volley error surfaces from get() as an ExecutionException.
        mRequestQueue.add(RpcRequest.verifyUser(
                context, user.username, needsRefresh, userFuture, userFuture));
        ErrorCode passwordResult;
        try {
            // An exception from the callable, including one rethrown after the last retry, arrives
            // here as an ExecutionException and becomes UNKNOWN_ERROR.
            passwordResult = passwordFuture.get();
        } catch (Exception e) {
            ProgrammerLogger.loge("Failed to verify user password", e);
            passwordResult = ErrorCode.UNKNOWN_ERROR;
        }
        ErrorCode result;
        try {
            JSONObject userInfo = userFuture.get();
            // optString yields an empty string when "error" is absent, so the known codes are
            // matched first and any other non-empty value is logged as unexpected.
            String error = userInfo.optString("error");
            if ("student_not_whitelisted".equals(error)) {
                result = ErrorCode.NON_WHITELISTED_STUDENT_DOMAIN;
            } else if ("not_admin".equals(error)) {
                result = ErrorCode.MOBILE_ADMIN;
            } else if ("no_student".equals(error)) {
                result = ErrorCode.NO_SUCH_STUDENT;
            } else if (!error.isEmpty()) {
                ProgrammerLogger.logw("Unexpected verify_user error: " + error);
                result = ErrorCode.UNKNOWN_ERROR;
            } else if (!userInfo.optBoolean("androidSync", true)) {
                result = ErrorCode.ANROID_SYNC;
            } else if (userInfo.optBoolean("resetPassword")) {
                result = ErrorCode.RESET_PASSWORD;
            } else if (!userInfo.optBoolean("adminPin", true)) {
                result = ErrorCode.ADMIN_PIN;
            } else if (userInfo.optBoolean("alphanumeric")) {
                result = ErrorCode.ALPHANUMERIC;
            } else {
                result = ErrorCode.NO_ERROR;
            }
        } catch (ExecutionException | InterruptedException e) {
            ProgrammerLogger.loge("Failed to verify user account", e);
            // An InterruptedException normally has no cause, so it falls through to UNKNOWN_ERROR.
            Throwable cause = e.getCause();
            if (cause instanceof AuthFailureError) {
                AuthFailureError authError = (AuthFailureError) cause;
                if (authError.getResolutionIntent() != null) {
                    startAuthActivity(context, authError.getResolutionIntent());
                }
                result = ErrorCode.AUTH_TOKEN_ERROR;
            } else if (cause instanceof NetworkError) {
                result = ErrorCode.NETWORK_ERROR;
            } else {
                result = ErrorCode.UNKNOWN_ERROR;
            }
        }
        // A required password reset explains an invalid password; otherwise a password
        // problem takes precedence over the account result.
        if (passwordResult == ErrorCode.INVALID_PASSWORD
                && result == ErrorCode.RESET_PASSWORD) {
            return result;
        } else if (passwordResult != ErrorCode.NO_ERROR) {
            result = passwordResult;
        }
        return result;
    }

    private boolean validUsernameFormat(String username) {
        return !AccountVerificationUtil.isInvalidGAppsAccount(username);
    }

    private boolean validPasswordFormat(String password) {
        // Only null and "" are rejected, so a password of spaces passes.
        return password != null && !password.isEmpty();
    }

    private boolean validPinFormat(String pin) {
        // Accepts four or more digits and nothing else: "0042" and "12345" pass, while "123",
        // "12a4" and null fail.
        return pin != null ? pin.matches("^\\d{4,}$") : false;
    }

    private Future<ErrorCode> getPasswordFuture(final User user, final Context context) {
        // CallableWithRetry retries on any Exception by default, so an exception from
        // checkPassword or from the default branch is retried like FAILED before it propagates.
        return AsyncUtil.CACHED_THREAD_POOL.submit(
                new CallableWithRetry<ErrorCode>(mRetries) {
                    @Override
                    public ErrorCode retriableCall() throws Exception {
                        PasswordChecker.Result result =
                                mPasswordChecker.checkPassword(context, user);
                        switch (result) {
                            case BAD_PASSWORD:
                                return ErrorCode.INVALID_PASSWORD;
                            case FAILED:
                                // retry() only sets a flag; the UNKNOWN_ERROR returned here is
                                // what call() yields if this was the last attempt.
                                retry();
                                return ErrorCode.UNKNOWN_ERROR;
                            case GOOD_PASSWORD:
                                return ErrorCode.NO_ERROR;
                            default:
                                throw new IllegalStateException("Unexpected password result");
                        }
                    }
                });
    }

    /**
     * verify calls this only for an AuthFailureError that carries a resolution intent, and it
     * still reports AUTH_TOKEN_ERROR whether or not an intent was started.
     */
    protected void startAuthActivity(Context context, Intent intent) {
        // Keeps existing flags and adds FLAG_FROM_BACKGROUND, and a new task for a non-activity
        // context such as the application's.
        intent.setFlags(intent.getFlags() | Intent.FLAG_FROM_BACKGROUND
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
