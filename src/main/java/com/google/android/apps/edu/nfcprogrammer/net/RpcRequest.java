package com.google.android.apps.edu.nfcprogrammer.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.android.apps.edu.nfcprogrammer.common.G;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generic JSON-over-HTTP-over-GoogleAuth request we use for talking to our servers.
 *
 * Use the static factory methods for convenience and usability.
 */
public class RpcRequest extends Request<JSONObject> {
    /**
     * The listener receives both successful responses and the JSON bodies of 400 and 403
     * responses, so it must handle error payloads as well.
     */
    private final Response.Listener<JSONObject> mListener;
    private final Map<String, String> mParams;
    private final String mAccount;
    private final Context mContext;
    /**
     * Holds the last token fetched in getHeaders so a later 401 can invalidate exactly that token.
     */
    private String mToken;

    /**
     * Verify that the account has admin privileges.
     * @param context the app context
     * @param account the account to authenticate the request with
     * @param force set to true to get fresh results when applicable
     * @param listener what to call to deliver the response
     * @param errListener what to call to deliver the error
     */
    public static RpcRequest verifyAdmin(Context context, String account, boolean force,
            Response.Listener<JSONObject> listener, Response.ErrorListener errListener) {
    String url = G.VERIFY_ADMIN_URL.get(context);
    // force appends a query parameter, so G.VERIFY_ADMIN_URL must not already contain a query
    // string.
    if (force) url += "?refresh=on";
    return new RpcRequest(Method.GET,  url, null, listener, errListener, account, context);
  }

    /**
     * Verify a GAFE account.
     * @param context the app context
     * @param account the GAFE account to verify
     * @param force set to true to get fresh results when applicable
     * @param listener what to call to deliver the response
     * @param errListener what to call to deliver the error
     */
    public static RpcRequest verifyUser(Context context, String account, boolean force,
            Response.Listener<JSONObject> listener, Response.ErrorListener errListener) {
    String url = G.VERIFY_USER_URL.get(context);
    ImmutableMap.Builder<String, String> params = ImmutableMap.builder();
    params.put("account", account);
    params.put("details", "on");
    if (force) params.put("refresh", "on");
    // The request authenticates as the active account from preferences; the account under
    // verification is sent only as a POST parameter.
    String activeAccount = new ProgrammerPreferences(context).getActiveAccount();
    return new RpcRequest(Method.POST, url, params.build(), listener, errListener, activeAccount, context);
  }

    private RpcRequest(int method, String url, Map<String, String> params,
            Response.Listener<JSONObject> listener, Response.ErrorListener errListener,
            String account, Context context) {
    super(method, url, errListener);
    // Caching is turned off so a repeated verification always reaches the server.
    setRetryPolicy(new DefaultRetryPolicy());
    setShouldCache(false);
    mParams = params;
        mListener = listener;
        mAccount = account;
    mContext = context;
  }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        try {
            final String scope = "oauth2:https://www.googleapis.com/auth/userinfo.email";
            mToken = GoogleAuthUtil.getToken(mContext, mAccount, scope);
            return Collections.singletonMap("Authorization", "Bearer " + mToken);
        } catch (UserRecoverableAuthException e) {
            // A user-recoverable failure keeps the resolution Intent so the caller can ask the
            // user for consent and then retry.
            throw new AuthFailureError(e.getIntent());
        } catch (IOException | GoogleAuthException e) {
      throw new AuthFailureError("Failed to get an auth token for " + mAccount, e);
    }
  }

    @Override
    public Map<String, String> getParams() {
        return mParams;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(parseJSON(response), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
    }
  }

    @Override
    protected void deliverResponse(JSONObject response) {
    ProgrammerLogger.logd(getUrl() + " => " + response);
        mListener.onResponse(response);
  }

    @Override
    public void deliverError(VolleyError error) {
    NetworkResponse networkResponse = error.networkResponse;
        // 400 and 403 go to the success listener when their body parses as JSON; a body that fails
        // to parse falls through to the normal error path.
        if (networkResponse != null && (networkResponse.statusCode == 400 ||
                networkResponse.statusCode == 403)) {
      try {
                // 400 and 403 responses may carry a JSON body; deliver it as a regular response
                deliverResponse(parseJSON(networkResponse));
        return;
      } catch (UnsupportedEncodingException | JSONException e) {
        ProgrammerLogger.logw("Failed to parse JSON error response", e);
      }
    }
        // On a 401 the cached token is cleared so the next getToken fetches a fresh one. The field
        // is nulled first so a second 401 cannot clear it again.
        if (networkResponse != null && networkResponse.statusCode == 401 && mToken != null) {
      final String token = mToken;
      mToken = null;

      // clearToken blocks and must not run on the delivery thread, which is why it runs on a new
      // thread.
      new Thread() {
        @Override public void run() {
          try {
            ProgrammerLogger.logd("Clearing Google Play Services token");
            GoogleAuthUtil.clearToken(mContext, token);
          } catch (GoogleAuthException | IOException | IllegalStateException e) {
            ProgrammerLogger.logw("Failed to clear an auth token", e);
          }
        }
      }.start();
    }
        if (networkResponse != null) {
            ProgrammerLogger.logd(getUrl() + " => HTTP " + networkResponse.statusCode);
    } else {
      ProgrammerLogger.logd(getUrl() + " => " + error);
    }
    // Reached for every error not delivered as a response above, including 401s after their token
    // has been cleared.
    super.deliverError(error);
  }

    private JSONObject parseJSON(NetworkResponse r) throws UnsupportedEncodingException, JSONException {
        // Falls back to UTF-8 when the response declares no charset.
        String charset = HttpHeaderParser.parseCharset(r.headers, "UTF-8");
        String payload = new String(r.data, charset);
    // Strips the ")]}'" line some servers put before JSON. For example ")]}'\n{\"a\":1}" becomes
    // {"a":1}.
    if (payload.startsWith(")]}'\n")) payload = payload.substring(")]}'\n".length());
    return new JSONObject(payload);
  }
}
