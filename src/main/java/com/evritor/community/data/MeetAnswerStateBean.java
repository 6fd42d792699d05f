/*
 * Holds one invitee's reply entry: name, phone, log time, reply state and SMS state. It is
 * read-only apart from the kind chosen at construction.
 */
package com.evritor.community.data;

public class MeetAnswerStateBean {

    private String id;
    private String subId;
    private String name;
    private String tel;
    private String logTime;
    private String replyStatus;// 1:参加 2:不参加
    private String smsStatus;
    private int dataType;// 0:数据 1:底部

    /**
     * Leaves dataType at 0, the data row kind.
     */
    public MeetAnswerStateBean() {
    }

    /**
     * Creates a row of the given kind with every text field null, e.g. 1 for the footer.
     */
    public MeetAnswerStateBean(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getSubId() {
        return subId;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getLogTime() {
        return logTime;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    public String getSmsStatus() {
        return smsStatus;
    }

    public int getDataType() {
        return dataType;
    }
}
