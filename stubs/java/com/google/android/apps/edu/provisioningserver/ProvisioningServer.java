// Stand-in for the provisioning server (verify_user, verify_admin): a loopback HTTP server that
// answers from a roster file (JSON) that the run or test gives it, re-read on every request:
//   {"tokens": {"<bearer token>": "<account>"},   (who an OAuth token belongs to)
//    "admins": ["<account>", ...],                  (callers allowed to verify students)
//    "domains": ["<student domain>", ...],          (school domains whose students may be verified)
//    "students": {"<account>": {"androidSync": true, "resetPassword": false, ...}, ...}}
package com.google.android.apps.edu.provisioningserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProvisioningServer {
    private static final String VERIFY_USER_KEY = "android_edu:verifyuser_rpc_url";
    private static final String VERIFY_ADMIN_KEY = "android_edu:verifyadmin_rpc_url";

    private final File mRoster;
    private final HttpServer mServer;

    /** Starts serving on a free loopback port and points the app's settings at it. */
    public ProvisioningServer(File roster) throws IOException {
        mRoster = roster;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/edu/verify_user", exchange -> answer(exchange, true));
        mServer.createContext("/edu/verify_admin", exchange -> answer(exchange, false));
        mServer.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + mServer.getAddress().getPort() + "/edu/";
        System.setProperty(VERIFY_USER_KEY, base + "verify_user");
        System.setProperty(VERIFY_ADMIN_KEY, base + "verify_admin");
    }

    public void stop() {
        System.clearProperty(VERIFY_USER_KEY);
        System.clearProperty(VERIFY_ADMIN_KEY);
        mServer.stop(0);
    }

    private void answer(HttpExchange exchange, boolean verifyUser) throws IOException {
        try {
            JSONObject roster = new JSONObject(
                    new String(Files.readAllBytes(mRoster.toPath()), StandardCharsets.UTF_8));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String caller = auth == null || !auth.startsWith("Bearer ") ? null
                    : roster.optJSONObject("tokens").optString(auth.substring(7), null);
            if (caller == null) {
                reply(exchange, 401, new JSONObject().put("error", "bad_token"));
            } else if (!contains(roster, "admins", caller)) {
                reply(exchange, 403, new JSONObject().put("error", "not_admin"));
            } else if (!verifyUser) {
                reply(exchange, 200, new JSONObject().put("admin", caller));
            } else {
                String account = readForm(exchange.getRequestBody()).get("account");
                JSONObject student = account == null ? null
                        : roster.optJSONObject("students").optJSONObject(account);
                if (account == null
                        || !contains(roster, "domains", account.substring(account.indexOf('@') + 1))) {
                    reply(exchange, 403, new JSONObject().put("error", "student_not_whitelisted"));
                } else if (student == null) {
                    reply(exchange, 400, new JSONObject().put("error", "no_student"));
                } else {
                    reply(exchange, 200, student);
                }
            }
        } catch (JSONException e) {
            reply(exchange, 500, null);
        }
    }

    private static boolean contains(JSONObject roster, String list, String value)
            throws JSONException {
        JSONArray values = roster.getJSONArray(list);
        for (int i = 0; i < values.length(); i++) {
            if (values.getString(i).equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> readForm(InputStream body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int status, JSONObject json)
            throws IOException {
        byte[] body = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
