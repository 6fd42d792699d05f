/*
 * Serializable pair of an int flag and a receipt identifier, with setters for both and a readable
 * string form.
 */
package com.evritor.community.data;

import java.io.Serializable;

/**
 * 发票 data bean
 */

public class InvoiceDataBean implements Serializable{
    private int flag;
    private String receiptGuid;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getReceiptGuid() {
        return receiptGuid;
    }

    public void setReceiptGuid(String receiptGuid) {
        this.receiptGuid = receiptGuid;
    }


    /**
     * Example: flag 1 and receiptGuid "ab" give InvoiceDataBean{flag=1, receiptGuid='ab'}; a null
     * guid prints as 'null'.
     */
    @Override
    public String toString() {
        return "InvoiceDataBean{" +
                "flag=" + flag +
                ", receiptGuid='" + receiptGuid + '\'' +
                '}';
    }
}
