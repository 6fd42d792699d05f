package com.evritor.community.ework2.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

/**
 * Serializable details of a shared house offer: head count, start and end time, pricing unit and
 * transfer fee. print writes every field to the debug log under its TAG.
 */
public class CommonHouseBean implements Serializable {

    private static final String TAG = "CommonHouseBean";

    private int amount;// 人数
    private String startTime;// 开始时间
    /**
     * The field is spelled entTime; renaming it changes its name in the serialized form.
     */
    private String entTime;// 结束时间
    private String unit;// 计价单位
    private String transferFee;// 转让费

    public int getAmount() {
        return amount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEntTime() {
        return entTime;
    }

    public String getUnit() {
        return unit;
    }

    public String getTransferFee() {
        return transferFee;
    }

    public void print() {
        LogUtils.d(TAG, "info:amount=" + amount + ",startTime=" + startTime + ",entTime=" + entTime + ",unit=" + unit + ",transferFee=" + transferFee);
    }
}
