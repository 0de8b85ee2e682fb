// Stand-in for the Drive v2 API's File resource (the fields the app reads).
package com.google.api.services.drive.model;

import java.util.Map;

public class File {
    private String mId;
    private String mTitle;
    private Map<String, String> mExportLinks;

    public String getId() {
        return mId;
    }

    public File setId(String id) {
        mId = id;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public File setTitle(String title) {
        mTitle = title;
        return this;
    }

    /** @return download URLs by mime type */
    public Map<String, String> getExportLinks() {
        return mExportLinks;
    }

    public File setExportLinks(Map<String, String> exportLinks) {
        mExportLinks = exportLinks;
        return this;
    }
}
