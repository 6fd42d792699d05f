/*
 * One month of payments: the month, its total amount and its payment status, all as text.
 */
package com.evritor.community.individuation.ehouse.bean;

public class PaymentMonthBean {
    private String paymentMonth;
    private String totalAmount;
    private String paymentStatus;

    public String getPaymentMonth() {
        return paymentMonth;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }
}
