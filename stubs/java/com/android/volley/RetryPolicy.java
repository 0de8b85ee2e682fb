// Stand-in for Volley's RetryPolicy: the timeout of each attempt and whether to try again.
package com.android.volley;

/**
 * Volley's interface also declares getCurrentRetryCount(); this one does not.
 */
public interface RetryPolicy {
    int getCurrentTimeout();

    /** Prepares the next attempt, or throws the error when no attempt is left. */
    void retry(VolleyError error) throws VolleyError;
}
