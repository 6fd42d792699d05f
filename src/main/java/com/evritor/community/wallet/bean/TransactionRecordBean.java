/*
 * One row of the transaction list, either a month header or a record. The String constructor makes
 * a header with item type 1 and leaves every record field null. A bean filled any other way keeps
 * itemType 0 unless it is set, and TransactionRecordActivity treats type 0 as a tappable record.
 * The class is Serializable so a row can travel in an Intent.
 */
package com.evritor.community.wallet.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class TransactionRecordBean implements MultiItemEntity, Serializable {

    private int itemType;
    private String yearMonth;
    private String orderName;
    private String amount;
    private String createTime;
    private String payOrderNo;
    private String remark;
    private String status;

    public TransactionRecordBean(String yearMonth) {
        this.itemType = 1;
        this.yearMonth = yearMonth;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }
}
