/*
 * One line of a monthly bill: the fee type's name and its amount, as text.
 */
package com.evritor.community.individuation.ehouse.bean;

public class BillDetailsBean {
    private String feeTypeName;
    private String paymentAmount;

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }
}
