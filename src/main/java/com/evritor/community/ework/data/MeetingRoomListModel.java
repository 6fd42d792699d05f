/*
 * One row of the meeting room list. The dataType given to the constructor tells a room row from
 * the bottom row; the other fields are only read.
 */
package com.evritor.community.ework.data;

public class MeetingRoomListModel {

    private String id;
    private String name;
    private int maxNum;
    private String priceUnit;
    private String originalPriceUnit;
    private String boardroomImages;
    private int dataType;// 0:会议室 1:底部

    /**
     * Only dataType is set here; every other field starts as null or zero.
     */
    public MeetingRoomListModel(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getOriginalPriceUnit() {
        return originalPriceUnit;
    }

    public String getBoardroomImages() {
        return boardroomImages;
    }

    public int getDataType() {
        return dataType;
    }
}
