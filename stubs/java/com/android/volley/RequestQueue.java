// Stand-in for Volley's RequestQueue: ready once constructed; add() sends each request with
// HttpURLConnection on one of four worker threads and delivers the result on the main looper.
// No response cache.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "volley-network");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Volley's RequestQueue takes a cache and a network and handles nothing until start() is
     * called; this stub has no start() and begins sending as soon as add() is called.
     */
    public RequestQueue() {}

    public <T> Request<T> add(final Request<T> request) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                process(request);
            }
        });
        return request;
    }

    private <T> void process(final Request<T> request) {
        Response<T> parsed;
        try {
            parsed = request.parseNetworkResponse(perform(request));
        } catch (VolleyError e) {
            parsed = Response.error(e);
        } catch (RuntimeException e) {
            parsed = Response.error(new VolleyError(e));
        }
        final Response<T> response = parsed;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccess()) {
                    request.deliverResponse(response.result);
                } else {
                    request.deliverError(response.error);
                }
            }
        });
    }

    /** Sends the request, trying again after a timeout while the retry policy allows it. */
    private static NetworkResponse perform(Request<?> request) throws VolleyError {
        RetryPolicy policy = request.getRetryPolicy();
        while (true) {
            try {
                return send(request, policy.getCurrentTimeout());
            } catch (SocketTimeoutException e) {
                policy.retry(new NetworkError(e));
            } catch (IOException e) {
                throw new NetworkError(e);
            }
        }
    }

    private static NetworkResponse send(Request<?> request, int timeoutMs)
            throws IOException, VolleyError {
        Map<String, String> requestHeaders = request.getHeaders();
        HttpURLConnection connection =
                (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
                byte[] body = encodeParams(request.getParams());
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
            }
            int status = connection.getResponseCode();
            if (status == -1) {
                throw new IOException("No valid HTTP response from " + request.getUrl());
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), TextUtils.join(", ", header.getValue()));
                }
            }
            InputStream in = status >= 400 ? connection.getErrorStream()
                    : connection.getInputStream();
            NetworkResponse response = new NetworkResponse(status, readAll(in), headers);
            // A 401 or 403 ends the request here with AuthFailureError, while Volley's network
            // first offers it to the retry policy. Other statuses from 400 up give a plain
            // VolleyError here, where Volley throws its subclasses ClientError or ServerError.
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED
                    || status == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new AuthFailureError(response);
            } else if (status >= 400) {
                throw new VolleyError(response);
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] encodeParams(Map<String, String> params) throws IOException {
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.append(body.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return body.toString().getBytes("UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
