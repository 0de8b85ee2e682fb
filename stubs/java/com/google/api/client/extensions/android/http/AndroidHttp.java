// Stand-in for the Google HTTP client's AndroidHttp. Its transport reaches the only server the app
// talks to through it, Google Drive, which cannot be had, so the transport is a plain stand-in
// for Drive v2 over the local folder named by the system property "drive.folder": each .csv file
// in it is a spreadsheet (id = file name, title = name without .csv), listed by name. A request
// without an Authorization header gets 401. Export links end in exportFormat=pdf; only
// exportFormat=csv is served (the file's bytes), any other format gets 400.
package com.google.api.client.extensions.android.http;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidHttp {
    private AndroidHttp() {}

    /**
     * Unlike the real method, which returns a network transport, this one never reaches the
     * network and answers from the drive.folder files.
     */
    public static HttpTransport newCompatibleTransport() {
        return new DriveFolderTransport();
    }

    private static final class DriveFolderTransport extends HttpTransport {
        private static final String FILES_PATH = "/drive/v2/files";
        private static final String EXPORT_URL = "https://docs.google.com/spreadsheets/export";
        private static final String SPREADSHEET = "application/vnd.google-apps.spreadsheet";
        /** One query clause ("title contains 'a\'b'", "trashed = false"), then "and" or the end. */
        private static final Pattern CLAUSE = Pattern.compile(
                "\\s*(\\w+)\\s*(contains|=)\\s*(?:'((?:[^'\\\\]|\\\\.)*)'|(\\w+))\\s*(?:and\\s|$)");

        @Override
        protected HttpResponse execute(HttpRequest request) throws IOException {
            // Any Authorization value passes here; Drive itself answers 401 when the token is
            // invalid.
            if (request.getHeaders().getAuthorization() == null) {
                return answer(401, "Unauthorized", "Login Required");
            }
            GenericUrl url = request.getUrl();
            String path = url.getRawPath();
            try {
                if (path.equals(FILES_PATH)) {
                    return list((String) url.getFirst("q"), (String) url.getFirst("maxResults"));
                } else if (path.startsWith(FILES_PATH + "/")) {
                    File file = find(URLDecoder.decode(path.substring(FILES_PATH.length() + 1),
                            StandardCharsets.UTF_8));
                    return file == null ? answer(404, "Not Found", "File not found")
                            : answer(200, "OK", toJson(file).toString());
                } else if (url.toString().startsWith(EXPORT_URL + "?")) {
                    File file = find((String) url.getFirst("id"));
                    if (!"csv".equals(url.getFirst("exportFormat"))) {
                        return answer(400, "Bad Request", "Unsupported export format");
                    }
                    return file == null ? answer(404, "Not Found", "File not found")
                            : new HttpResponse(200, "OK", Files.readAllBytes(file.toPath()));
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            return answer(404, "Not Found", "No such resource");
        }

        private HttpResponse list(String q, String maxResults) throws JSONException {
            List<String[]> clauses = parseQuery(q == null ? "" : q);
            int max;
            try {
                max = maxResults == null ? 100 : Integer.parseInt(maxResults);
            } catch (NumberFormatException e) {
                max = -1;
            }
            if (clauses == null || max < 0) {
                return answer(400, "Bad Request", "Invalid query");
            }
            JSONArray items = new JSONArray();
            for (File file : spreadsheets()) {
                // Files past max are dropped with no nextPageToken, unlike Drive, which lets the
                // rest be paged.
                if (items.length() < max && matches(clauses, title(file))) {
                    items.put(toJson(file));
                }
            }
            return answer(200, "OK",
                    new JSONObject().put("kind", "drive#fileList").put("items", items).toString());
        }

        /** @return {field + " " + operator, value} per clause, or null if a clause is unknown */
        private static List<String[]> parseQuery(String q) {
            List<String[]> clauses = new ArrayList<>();
            Matcher matcher = CLAUSE.matcher(q);
            for (int at = 0; at < q.trim().length(); at = matcher.end()) {
                if (!matcher.region(at, q.length()).lookingAt()) {
                    return null;
                }
                String clause = matcher.group(1) + " " + matcher.group(2);
                if (!Arrays.asList("title contains", "mimeType =", "trashed =").contains(clause)) {
                    return null;
                }
                clauses.add(new String[] {clause, matcher.group(3) != null
                        ? matcher.group(3).replaceAll("\\\\(.)", "$1") : matcher.group(4)});
            }
            return clauses;
        }

        /** Every file here is a spreadsheet and none is trashed. */
        private static boolean matches(List<String[]> clauses, String title) {
            for (String[] clause : clauses) {
                boolean match = clause[0].equals("title contains")
                        ? title.toLowerCase(Locale.ROOT)
                                .contains(clause[1].toLowerCase(Locale.ROOT))
                        : clause[1].equals(clause[0].equals("mimeType =") ? SPREADSHEET : "false");
                if (!match) {
                    return false;
                }
            }
            return true;
        }

        /** @return the .csv files of the folder, by name (none if the folder is not set) */
        private static File[] spreadsheets() {
            String folder = System.getProperty("drive.folder");
            File[] files = folder == null ? null
                    : new File(folder).listFiles((dir, name) -> name.endsWith(".csv"));
            if (files == null) {
                return new File[0];
            }
            Arrays.sort(files);
            return files;
        }

        private static File find(String id) {
            for (File file : spreadsheets()) {
                if (file.getName().equals(id)) {
                    return file;
                }
            }
            return null;
        }

        private static String title(File file) {
            String name = file.getName();
            return name.substring(0, name.length() - ".csv".length());
        }

        private static JSONObject toJson(File file) throws JSONException {
            String exportLink = EXPORT_URL + "?id=" + URLEncoder.encode(file.getName(),
                    StandardCharsets.UTF_8) + "&exportFormat=pdf";
            return new JSONObject().put("kind", "drive#file").put("id", file.getName())
                    .put("title", title(file)).put("mimeType", SPREADSHEET)
                    .put("exportLinks", new JSONObject().put("application/pdf", exportLink));
        }

        private static HttpResponse answer(int status, String message, String body) {
            return new HttpResponse(status, message, body.getBytes(StandardCharsets.UTF_8));
        }
    }
}
