/*
 * Holds the id and the status of a room collection as strings, and print logs both after the
 * RetBase fields under the tag also given to RetBase.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetFlatCollect extends RetBase {

    private static final String TAG = "FlatCollect";

    private String roomCollectionId;
    private String roomCollectionStatus;

    public RetFlatCollect() {
        super(TAG);
    }

    public String getRoomCollectionId() {
        return roomCollectionId;
    }

    public void setRoomCollectionId(String roomCollectionId) {
        this.roomCollectionId = roomCollectionId;
    }

    public String getRoomCollectionStatus() {
        return roomCollectionStatus;
    }

    public void setRoomCollectionStatus(String roomCollectionStatus) {
        this.roomCollectionStatus = roomCollectionStatus;
    }

    public void print() {
        super.print();
        // String concatenation logs any unset field as the text null.
        LogUtils.d(TAG, "roomCollectionId=" + roomCollectionId + ",roomCollectionStatus=" + roomCollectionStatus);
    }
}
