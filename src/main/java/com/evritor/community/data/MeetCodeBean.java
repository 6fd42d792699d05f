/*
 * Holds a meeting's time, its signed-in count and its QR code address, all read-only. signedNum
 * reads 0 when absent.
 */
package com.evritor.community.data;

public class MeetCodeBean {

    private String meetingTime;
    private int signedNum;
    private String qrUrl;

    public String getMeetingTime() {
        return meetingTime;
    }

    public int getSignedNum() {
        return signedNum;
    }

    public String getQrUrl() {
        return qrUrl;
    }
}
