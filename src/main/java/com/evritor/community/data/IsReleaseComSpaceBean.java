/*
 * Holds two read-only string flags, isPublish and isDelivery, each null when absent.
 */
package com.evritor.community.data;

public class IsReleaseComSpaceBean {

    private String isPublish;
    private String isDelivery;

    public String getIsPublish() {
        return isPublish;
    }

    public String getIsDelivery() {
        return isDelivery;
    }
}
