/*
 * Booking state for a set of chosen times; isBooked is a String, so test it with equals, not ==.
 */
package com.evritor.community.supero.sharespace;

import java.util.List;

public class MeetRoomSelectTimesBean {

    private String bookedType;
    private String isBooked;// Y:已预订
    private List<String> selectedTimeList;

    public String getBookedType() {
        return bookedType;
    }

    public String getIsBooked() {
        return isBooked;
    }

    public List<String> getSelectedTimeList() {
        return selectedTimeList;
    }
}
