/*
 * Holds the like state of a room as three strings: a status, a count and a like id. print logs all
 * three after the RetBase fields. roomLikeCount has a setter but no getter, so callers see it only
 * in the log.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetFlatLike extends RetBase {

    private static final String TAG = "FlatLike";

    private String likeStatus;
    private String roomLikeCount;
    private String roomLikeId;

    public RetFlatLike() {
        super(TAG);
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setRoomLikeCount(String roomLikeCount) {
        this.roomLikeCount = roomLikeCount;
    }

    public String getRoomLikeId() {
        return roomLikeId;
    }

    public void setRoomLikeId(String roomLikeId) {
        this.roomLikeId = roomLikeId;
    }

    public void print() {
        super.print();
        LogUtils.d(TAG, "likeStatus=" + likeStatus + ",roomLikeCount=" + roomLikeCount + ",roomLikeId=" + roomLikeId);
    }
}
