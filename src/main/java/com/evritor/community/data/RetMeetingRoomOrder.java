/*
 * Carries the result of placing a meeting-room order: RetMeetingRoomOrder extends RetBase and
 * wraps one serializable OrderInfo of five string fields with plain getters and setters. print()
 * runs the base print, then logs either "data:null" or the order's fields.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetMeetingRoomOrder extends RetBase
{

    private static final String TAG = "MeetingRoomOrder";

    /**
     * Declares no TAG of its own, so its print() uses the outer static TAG and its lines appear
     * under "MeetingRoomOrder".
     */
    public static class OrderInfo implements Serializable
    {

        private String subscribeId;
        private String subscribeCode;
        private String actualId;
        private String actualPrice;
        private String successMsg;

        public String getActualPrice()
        {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice)
        {
            this.actualPrice = actualPrice;
        }

        public String getSubscribeCode()
        {
            return subscribeCode;
        }

        public void setSubscribeCode(String subscribeCode)
        {
            this.subscribeCode = subscribeCode;
        }

        public String getSubscribeId()
        {
            return subscribeId;
        }

        public void setSubscribeId(String subscribeId)
        {
            this.subscribeId = subscribeId;
        }

        public String getActualId()
        {
            return actualId;
        }

        public void setActualId(String actualId)
        {
            this.actualId = actualId;
        }

        public String getSuccessMsg()
        {
            return successMsg;
        }

        public void setSuccessMsg(String successMsg)
        {
            this.successMsg = successMsg;
        }

        /**
         * Starts with actualPrice rather than an id; the "info" prefix marks the first line of the
         * block and later lines are indented.
         */
        public void print()
        {
            LogUtils.d(TAG, "info" + ":actualPrice=" + actualPrice);
            LogUtils.d(TAG, "    " + ":subscribeCode=" + subscribeCode);
            LogUtils.d(TAG, "    " + ":subscribeId=" + subscribeId);
            LogUtils.d(TAG, "    " + ":actualId=" + actualId);
            LogUtils.d(TAG, "    " + ":successMsg=" + successMsg);
        }
    }

    /**
     * Null until setInfo is called; print() checks for that case.
     */
    private OrderInfo mInfo;

    public RetMeetingRoomOrder()
    {
        super(TAG);
    }

    public OrderInfo getInfo()
    {
        return mInfo;
    }

    public void setInfo(OrderInfo info)
    {
        // Keeps the given reference, not a copy.
        mInfo = info;
    }

    @Override
    public void print()
    {
        super.print();
        // A null order is logged as "data:null" and ends the method before mInfo.print() could be
        // reached.
        if (mInfo == null)
        {
            LogUtils.d(TAG, "data:null");
            return;
        }
        mInfo.print();
    }

    @Override
    public void clear()
    {

    }
}
