// Stand-in for the Drive v2 API's FileList resource (one page of files).
package com.google.api.services.drive.model;

import java.util.List;

public class FileList {
    private List<File> mItems;

    public List<File> getItems() {
        return mItems;
    }

    public FileList setItems(List<File> items) {
        mItems = items;
        return this;
    }
}
