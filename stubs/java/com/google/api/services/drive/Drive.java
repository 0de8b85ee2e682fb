// Stand-in for the Drive v2 API client: files().list() and files().get(id) send GET requests to
// the Drive v2 URLs through the transport's request factory (so the initializer, interceptor and
// unsuccessful-response handler run) and read the JSON answer with the platform's org.json.
package com.google.api.services.drive;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Drive {
    public static final String DEFAULT_BASE_URL = "https://www.googleapis.com/drive/v2/";

    private final HttpRequestFactory mRequestFactory;

    private Drive(Builder builder) {
        mRequestFactory = builder.mTransport.createRequestFactory(builder.mInitializer);
    }

    public HttpRequestFactory getRequestFactory() {
        return mRequestFactory;
    }

    public Files files() {
        return new Files();
    }

    /** Sends a GET to the Drive URL and parses the JSON answer. */
    private JSONObject fetch(String url) throws IOException {
        HttpRequest request = mRequestFactory.buildGetRequest(new GenericUrl(url));
        byte[] body;
        // A non-2xx answer arrives as a plain IOException from the HttpRequest stub, whereas the
        // real client throws GoogleJsonResponseException, an IOException subclass carrying the
        // parsed error.
        try (InputStream in = request.execute().getContent()) {
            body = in.readAllBytes();
        }
        try {
            return new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("Unreadable answer from " + url, e);
        }
    }

    private static File toFile(JSONObject json) throws JSONException {
        Map<String, String> exportLinks = new HashMap<>();
        JSONObject links = json.optJSONObject("exportLinks");
        if (links != null) {
            for (Iterator<String> types = links.keys(); types.hasNext(); ) {
                String type = types.next();
                exportLinks.put(type, links.getString(type));
            }
        }
        // A missing id throws JSONException, which callers turn into an IOException, and
        // exportLinks is always a map (empty when absent); the real client leaves both fields null
        // when the answer lacks them.
        return new File().setId(json.getString("id")).setTitle(json.optString("title", null))
                .setExportLinks(exportLinks);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** Builds a Drive client. */
    public static final class Builder {
        private final HttpTransport mTransport;
        private final HttpRequestInitializer mInitializer;

        /**
         * jsonFactory is ignored: the real builder keeps it to parse answers, while this stub
         * parses with org.json whatever factory is passed.
         */
        public Builder(HttpTransport transport, JsonFactory jsonFactory,
                HttpRequestInitializer httpRequestInitializer) {
            mTransport = transport;
            mInitializer = httpRequestInitializer;
        }

        /** The name is not sent: the stand-in transport reads no User-Agent. */
        public Builder setApplicationName(String applicationName) {
            return this;
        }

        public Drive build() {
            return new Drive(this);
        }
    }

    /** The files collection. */
    public class Files {
        public List list() {
            return new List();
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        /** Lists files: at most maxResults of those matching the query q. */
        public class List {
            private Integer mMaxResults;
            private String mQ;

            public List setMaxResults(Integer maxResults) {
                mMaxResults = maxResults;
                return this;
            }

            public List setQ(String q) {
                mQ = q;
                return this;
            }

            public FileList execute() throws IOException {
                StringBuilder url = new StringBuilder(DEFAULT_BASE_URL + "files?");
                if (mMaxResults != null) {
                    url.append("maxResults=").append(mMaxResults).append('&');
                }
                if (mQ != null) {
                    url.append("q=").append(encode(mQ));
                }
                JSONObject json = fetch(url.toString());
                java.util.List<File> items = new ArrayList<>();
                try {
                    JSONArray array = json.optJSONArray("items");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        items.add(toFile(array.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    throw new IOException("Unreadable file list", e);
                }
                return new FileList().setItems(items);
            }
        }

        /** Gets one file's metadata. */
        public class Get {
            private final String mFileId;

            Get(String fileId) {
                mFileId = fileId;
            }

            public File execute() throws IOException {
                try {
                    return toFile(fetch(DEFAULT_BASE_URL + "files/" + encode(mFileId)));
                } catch (JSONException e) {
                    throw new IOException("Unreadable file " + mFileId, e);
                }
            }
        }
    }
}
