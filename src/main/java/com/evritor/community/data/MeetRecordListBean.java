/*
 * Read-only summary of a meeting: title, creator, time, address, three attendance counts and the
 * attendee records.
 */
package com.evritor.community.data;

import java.util.List;

public class MeetRecordListBean {

    private String title;
    private String creatorName;
    private String meetingTime;
    private String address;
    /**
     * signedNum, unSignedNum and busyNum are ints, so a missing count reads as 0 rather than null.
     * attendees, by contrast, is null when absent.
     */
    private int signedNum;
    private int unSignedNum;
    private int busyNum;
    private List<RecordBean> attendees;

    public String getTitle() {
        return title;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

    public String getAddress() {
        return address;
    }

    public int getSignedNum() {
        return signedNum;
    }

    public int getUnSignedNum() {
        return unSignedNum;
    }

    public int getBusyNum() {
        return busyNum;
    }

    public List<RecordBean> getAttendees() {
        return attendees;
    }
}
