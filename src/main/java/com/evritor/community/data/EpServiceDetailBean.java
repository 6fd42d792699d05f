package com.evritor.community.data;

/**
 * An enterprise service with its detail page.
 */
public class EpServiceDetailBean {
    private String id;
    private String h5Url;

    public String getId() {
        return id;
    }

    public String getH5Url() {
        return h5Url;
    }
}
