package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrapper class for the Google Drive API that handles the getting and setting of AuthTokens.
 */
public class DriveWrapper {
    private final Context mContext;
    private final Drive mService;
    private final int MAX_DOCS_TO_SEARCH = 1000;
    private final String mAccount;
    private final Map<String, File> mCachedFiles;

    public DriveWrapper(Context context, String account) {
        mContext = context;
        mAccount = account;
        // TODO: Manage the memory used by the cache.
        mCachedFiles = new HashMap<>();
        // Every request gets its own handler so the token it fetched is the one invalidated on a
        // 401.
        mService = new Drive.Builder(AndroidHttp.newCompatibleTransport(),
                new GsonFactory(),
                new HttpRequestInitializer() {
                    @Override
                    public void initialize(HttpRequest httpRequest) {
                        RequestHandler requestHandler = new RequestHandler();
                        httpRequest.setInterceptor(requestHandler);
                        httpRequest.setUnsuccessfulResponseHandler(requestHandler);
                    }
                }).setApplicationName("NfcProgrammer").build();
    }

    /**
     * Gets a list of files available to the specified account.
     * If {@code query} is not null, this will only return files whose title contains
     * {@code query}. If {@code type} is not null, only files of that mime type are returned.
     *
     * @param maxFiles the max number of files to retrieve
     * @param query the file title search term
     * @param type the mime type of the files
     * @return a list of the matching files
     */
    public List<File> getSpreadsheetList(int maxFiles, String query, String type)
            throws IOException {
        Drive.Files.List request = mService.files().list();
        // A title search asks for up to 1000 results, ignoring maxFiles, so the title match is
        // applied server side to a wider set.
        if (query == null || query.length() == 0) {
            request.setMaxResults(maxFiles);
        } else {
            request.setMaxResults(MAX_DOCS_TO_SEARCH);
        }

        // Without a title or type no query is sent, so trashed files are not filtered out in that
        // case.
        if ((query != null && query.length() > 0) || type != null) {
            request.setQ(buildQuery(query, type));
        }
        FileList spreadsheetList = request.execute();
        // Listed files are cached by id so getSpreadsheet can skip a network call; entries are
        // never evicted or refreshed.
        for (File f : spreadsheetList.getItems()) {
            mCachedFiles.put(f.getId(), f);
        }
        return spreadsheetList.getItems();
    }

    /**
     * Loads a Spreadsheet from the given {@code fileId}.
     *
     * @param fileId The file id for the spreadsheet
     * @return the {@link File} for the spreadsheet with the given id
     */
    public File getSpreadsheet(String fileId) throws IOException {
        // A cached entry may be stale; it comes from the most recent listing that included this
        // id.
        if (mCachedFiles.containsKey(fileId)) {
            return mCachedFiles.get(fileId);
        }
        return mService.files().get(fileId).execute();
    }

    /**
     * Downloads a spreadsheet from the given {@code fileId} as CSV.
     *
     * @param fileId The file id for the spreadsheet
     * @return a stream with the CSV content of the spreadsheet
     */
    public InputStream getSpreadsheetAsCSV(String fileId) throws IOException {
        String csvUrl = getCSVUrl(fileId);
        HttpResponse csvResponse = mService.getRequestFactory().buildGetRequest(new
                GenericUrl(csvUrl)).execute();
        return csvResponse.getContent();
    }

    /**
     * Build the file list query and ensures we only retrieve non-trashed files.
     *
     * @param query the file title search term
     * @param type the file mime type
     */
    @VisibleForTesting
    static String buildQuery(String query, String type) {
        StringBuilder stringBuilder = new StringBuilder();
        if (query != null && query.length() > 0) {
            stringBuilder.append("title contains '");
            // Escapes backslashes before quotes; the reverse order would double the backslash
            // added for each quote.
            String escapedQuery = query.replace("\\", "\\\\").replace("'", "\\'");
            stringBuilder.append(escapedQuery);
            stringBuilder.append('\'');
        }
        if (type != null) {
            if (query != null && query.length() > 0) {
                stringBuilder.append(" and ");
            }
            stringBuilder.append("mimeType = '");
            // The mime type is inserted as given, without escaping.
            stringBuilder.append(type);
            stringBuilder.append('\'');
        }

        // Example: query "a'b" and no type gives "title contains 'a\'b' and trashed = false".
        if (stringBuilder.length() != 0) {
            stringBuilder.append(" and ");
        }
        stringBuilder.append("trashed = false");
        return stringBuilder.toString();
    }

    /**
     * Returns a csv URL for a spreadsheet with the given {@code fileId}.
     *
     * @param fileId The file id for the spreadsheet
     * @return a csv URL for a spreadsheet with the given {@code fileId}
     */
    private String getCSVUrl(String fileId) throws IOException {
        File file = getSpreadsheet(fileId);

        // Build the CSV link by rewriting the PDF export link.
        String exportUrl = file.getExportLinks().get("application/pdf");
        // Assumes the file has a PDF export link; if the map lacks it, the conversion receives
        // null.
        return convertSpreadsheetUrlToCsv(exportUrl);
    }

    /**
     * Replaces the PDF export URL with the equivalent CSV URL for the sheet.
     *
     * @param editUrl The PDF export url of a sheet.
     * @return the equivalent CSV URL for the sheet.
     */
    @VisibleForTesting
    static String convertSpreadsheetUrlToCsv(String editUrl) {
        String url = editUrl;
        // replaceAll treats the first argument as a regex; this pattern has no special characters.
        url = url.replaceAll("exportFormat=pdf", "exportFormat=csv");
        return url;
    }

    private class RequestHandler implements HttpExecuteInterceptor,
            HttpUnsuccessfulResponseHandler {
        private String mToken = null;

        public RequestHandler() {

        }

        @Override
        public void intercept(HttpRequest httpRequest) throws IOException {
            try {
                // Fetched on every request so a token invalidated after a 401 is replaced on the
                // retry.
                mToken = GoogleAuthUtil.getToken(mContext, mAccount,
                        "oauth2:https://www.googleapis.com/auth/drive");
                httpRequest.getHeaders().setAuthorization("Bearer " + mToken);
            } catch (GoogleAuthException ge) {
                throw new IOException(ge);
            }
        }

        @Override
        public boolean handleResponse(HttpRequest httpRequest, HttpResponse httpResponse,
                boolean supportsRetry) {
            // Drop a rejected token so the retry fetches a fresh one.
            if (httpResponse.getStatusCode() == 401 && mToken != null) {
                GoogleAuthUtil.invalidateToken(mContext, mToken);
                return true;
            }
            return false;
        }
    }
}
