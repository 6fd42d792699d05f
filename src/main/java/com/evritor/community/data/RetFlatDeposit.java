/*
 * Holds an id, a deposit amount and a room name, all as strings. print logs all three after the
 * RetBase fields. Only deposit and roomName have getters, so id shows up only in the log.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetFlatDeposit extends RetBase {

    private static final String TAG = "FlatDeposit";

    private String id;
    private String deposit;
    private String roomName;

    public RetFlatDeposit() {
        super(TAG);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void print() {
        super.print();
        LogUtils.d(TAG, "id=" + id + ",deposit=" + deposit + ",roomName=" + roomName);
    }
}
