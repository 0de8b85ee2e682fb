/*
 * Probes a fixed list of HTTP endpoints and one HTTPS endpoint in parallel through the shared
 * Volley queue. run() queues one request per DOMAINS entry, then collects every future against one
 * 20-second deadline, keeping a message for each entry that timed out or failed. With no failures
 * the result is success. A failed HTTPS entry gives a clock error while the wall clock reads
 * earlier than a fixed instant, and an HTTPS error otherwise. Failures among HTTP entries alone
 * give a warning that lists their labels.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.android.apps.edu.nfcprogrammer.NfcProgrammerApplication;
import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.activities.DiagnosticsResultsActivity;
import com.google.common.collect.ImmutableMap;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Check for HTTP connectivity to common Google domains.
 */
class HttpCheck extends DiagnosticsCheck {
  /**
   * Maps the label shown to the user to the URL that is probed. ImmutableMap keeps insertion
   * order, so the requests, the messages and the details text all follow this order.
   */
  private static final Map<String, String> DOMAINS =
      new ImmutableMap.Builder<String, String>()
          .put("ntp.org", "http://www.ntp.org/")
          .put("glpals.org", "http://gllto.glpals.com/")
          .put("google.com", "http://www.google.com/generate_204")
          .put("googleapis.com", "http://ajax.googleapis.com/generate_204")
          .put("ggpht.com", "http://yt3.ggpht.com/generate_204")
          .put("googleusercontent.com", "http://webcache.googleusercontent.com/generate_204")
          .put("google-analytics.com", "http://google-analytics.com/generate_204")
          .put("gstatic.com", "http://gstatic.com/generate_204")
          .put("accounts.gstatic.com", "http://accounts.gstatic.com/generate_204")
          .put("android.com", "http://www.android.com/generate_204")
          .put("gvt1.com", "http://redirector.gvt1.com/generate_204")
          .put("play.google.com", "https://play.google.com/generate_204")
          .build();

  HttpCheck(WifiCheck prerequisite) {
    super(7, prerequisite);
  }

  @Override
  boolean isCacheable() {
    return true;
  }

  @Override
  void fix(DiagnosticsResultsActivity activity) {
    activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
  }

  @Override
  DiagnosticsResult run(Context context, boolean interactive) throws InterruptedException {
    RequestQueue queue = NfcProgrammerApplication.getRequestQueue();
    ImmutableMap.Builder<String, RequestFuture<String>> futuresBuilder =
        new ImmutableMap.Builder<String, RequestFuture<String>>();
    for (Map.Entry<String, String> domain : DOMAINS.entrySet()) {
      String domain_name = domain.getKey();
      String url = domain.getValue();
      RequestFuture<String> future = RequestFuture.newFuture();
      StringRequest request;
      // URLs ending in /generate_204 must answer with status 204. The others use a plain
      // StringRequest whose body is ignored. The future serves as both the listener and the error
      // listener.
      if (url.endsWith("/generate_204")) {
        request = new Generate204Request(url, future);
      } else {
        request = new StringRequest(Method.GET, url, future, future);
      }
      // Caching is off so that a stored response cannot report a host as reachable.
      request.setShouldCache(false);
      // Every request is queued before any future is read, so the requests run concurrently and
      // the total wait is bounded by the one deadline.
      future.setRequest(queue.add(request));
      futuresBuilder.put(domain_name, future);
    }
    ImmutableMap<String, RequestFuture<String>> futures = futuresBuilder.build();

    long timeoutMs = SystemClock.elapsedRealtime()
        + TimeUnit.MILLISECONDS.convert(20, TimeUnit.SECONDS);
    ImmutableMap.Builder<String, String> messagesBuilder =
        new ImmutableMap.Builder<String, String>();
    for (Map.Entry<String, RequestFuture<String>> domain : futures.entrySet()) {
      String domain_name = domain.getKey();
      RequestFuture<String> future = domain.getValue();
      try {
        // Each get waits only for the time left before the shared deadline. For example, if the
        // first future takes 5 seconds, the next may wait at most 15 more. Completing without an
        // exception is all that counts.
        future.get(timeoutMs - SystemClock.elapsedRealtime(), TimeUnit.MILLISECONDS);
      } catch (TimeoutException e) {
        messagesBuilder.put(domain_name, context.getString(R.string.diagnostics_http_timeout));
      } catch (ExecutionException e) {
        // A VolleyError that carries a network response means a reply arrived but was rejected.
        // For example, a 200 reply to a /generate_204 URL is reported as unexpected status 200.
        // Other failures fall back to the cause's own text.
        Throwable cause = e.getCause();
        NetworkResponse response = null;
        if (cause instanceof VolleyError) {
          VolleyError volleyError = (VolleyError) cause;
          response = volleyError.networkResponse;
        }
        if (response != null) {
          messagesBuilder.put(domain_name,
              context.getString(R.string.diagnostics_http_unexpected, response.statusCode));
        } else {
          // ImmutableMap rejects null values; some errors carry no message.
          String message = cause.getLocalizedMessage();
          messagesBuilder.put(domain_name, message != null ? message : cause.toString());
        }
      }
    }

    ImmutableMap<String, String> messages = messagesBuilder.build();
    if (messages.isEmpty()) {
      return DiagnosticsResult.success(this);
    } else if (messages.containsKey("play.google.com")
        && (System.currentTimeMillis() < 1438285495248L)) {
      // Without a reasonably accurate clock and network connectivity,
      // certificate validation will always fail to the Play store.
      return DiagnosticsResult.errorWithFix(this, context, R.string.error_title_clock,
          R.string.error_clock, R.string.diagnostics_button_settings, 27);
    } else {
      // Each failing entry adds its URL, then a line of "- " followed by its message, then a blank
      // line.
      StringBuilder details = new StringBuilder();
      for (Map.Entry<String, String> message : messages.entrySet()) {
        details.append(DOMAINS.get(message.getKey()));
        details.append("\n- ");
        details.append(message.getValue());
        details.append("\n\n");
      }
      if (messages.containsKey("play.google.com")) {
        // Clock issues were ruled out above.
        return DiagnosticsResult.error(this, details.toString(), context, R.string.diagnostics_https,
            R.string.diagnostics_https_details, 24);
      } else {
        // If we're here, at least we have Play.
        return DiagnosticsResult.warningWithList(this, details.toString(), context,
            R.string.diagnostics_http, R.string.diagnostics_http_details, messages.keySet(), 14);
      }
    }
  }

  private static class Generate204Request extends StringRequest {
    /**
     * One shared success result with an empty body. The body is never read, and caching is
     * disabled for every request in run().
     */
    private static final Response<String> SUCCESS =
        Response.success("", new Cache.Entry());

    Generate204Request(String url, RequestFuture<String> future) {
      super(Method.GET, url, future, future);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
      // Only an exact 204 passes. Any other status becomes an error that carries the response, so
      // run() can report its status code.
      if (response.statusCode == HttpURLConnection.HTTP_NO_CONTENT) {
        return SUCCESS;
      } else {
        return Response.error(new VolleyError(response));
      }
    }
  }
}
