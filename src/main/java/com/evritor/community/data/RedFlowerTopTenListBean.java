/*
 * Holds one ranked row: user id, name, photo, occupation and record count, with the row kind fixed
 * at construction.
 */
package com.evritor.community.data;

/**
 * One person of the red flower top ten; dataType 1 marks the list's end row.
 */
public class RedFlowerTopTenListBean {
    private int dataType;
    private String userId;
    private String userName;
    private String headPhoto;
    private String occupation;
    private String recordNum;

    /**
     * This is the only constructor, so dataType must be given; an end row leaves every string
     * null.
     */
    public RedFlowerTopTenListBean(int dataType) {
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

    public String getOccupation() {
        return occupation;
    }

    public String getRecordNum() {
        return recordNum;
    }
}
