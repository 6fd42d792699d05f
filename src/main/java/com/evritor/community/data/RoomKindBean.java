package com.evritor.community.data;

/**
 * A hotel room kind.
 */
public class RoomKindBean {
    private String val;

    public String getVal() {
        return val;
    }
}
