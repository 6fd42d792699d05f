/*
 * Holds one list row: the user's id, name and photo, who gave the flower, a record count and a
 * message, plus the row kind set at construction.
 */
package com.evritor.community.data;

/**
 * One red flower given, as the newest list shows it; dataType 1 marks the list's end row.
 */
public class RedFlowerNewListBean {
    private int dataType;
    private String userId;
    private String userName;
    private String headPhoto;
    private String giveBy;
    private String recordNum;
    private String message;

    /**
     * No no-argument constructor exists, so every instance is made with an explicit dataType.
     */
    public RedFlowerNewListBean(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getGiveBy() {
        return giveBy;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public String getMessage() {
        return message;
    }
}
