package com.evritor.community.data;

import java.util.List;

/**
 * The newest version of the app, as the update check describes it.
 */
public class UpdateInfo {
    private String lastVersion;
    private String url;
    private List<String> updateList;
    private float appFileSize;

    public String getLastVersion() {
        return lastVersion;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getUpdateList() {
        return updateList;
    }

    public float getAppFileSize() {
        return appFileSize;
    }
}
