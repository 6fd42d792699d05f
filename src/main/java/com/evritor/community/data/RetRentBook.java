/*
 * Holds the order id a rental booking returns; null until setOrderId is called.
 */
package com.evritor.community.data;

public class RetRentBook extends RetBase {
    private String orderId;

    public RetRentBook() {
        super("RentBook");
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
