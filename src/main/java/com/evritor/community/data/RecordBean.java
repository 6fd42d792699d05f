/*
 * Holds one record of a person: name, tel, a sign status and a reply status each paired with its
 * display string, and a logTime, all as read-only strings.
 */
package com.evritor.community.data;

public class RecordBean {

    private String name;
    private String tel;
    /**
     * Raw sign status code; signStatusStr carries the text to show.
     */
    private String signStatus;// 0:未签到
    private String signStatusStr;
    private String replyStatus;
    private String replyStatusStr;
    private String logTime;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSignStatusStr() {
        return signStatusStr;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    public String getReplyStatusStr() {
        return replyStatusStr;
    }

    public String getLogTime() {
        return logTime;
    }
}
