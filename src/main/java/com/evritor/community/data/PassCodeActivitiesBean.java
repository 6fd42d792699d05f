/*
 * Turns two string flags into booleans, and also carries a message and a metadata string.
 */
package com.evritor.community.data;

/**
 * The user's pass-code state and theme activity: isActivity/isOutDate are \
 */
public class PassCodeActivitiesBean {
    private String isActivity;
    private String isOutDate;
    private String msg;
    private String metaData;

    public String getMsg() {
        return msg;
    }

    public String getMetaData() {
        return metaData;
    }

    /**
     * True only for the exact string "1"; null, "0" and " 1" all give false. passCodeOutDate
     * follows the same rule.
     */
    public boolean existActivities() {
        return "1".equals(isActivity);
    }

    public boolean passCodeOutDate() {
        return "1".equals(isOutDate);
    }
}
