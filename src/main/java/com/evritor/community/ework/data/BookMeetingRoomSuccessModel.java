/*
 * The read-only result of a successful meeting room booking: payment number, actual price as a
 * float, order number and success message.
 */
package com.evritor.community.ework.data;

public class BookMeetingRoomSuccessModel {

    private String actualId;// 支付单号
    private float actualPrice;
    private String subscribeId;// 订单号
    private String successMsg;

    public String getActualId() {
        return actualId;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public String getSuccessMsg() {
        return successMsg;
    }
}
