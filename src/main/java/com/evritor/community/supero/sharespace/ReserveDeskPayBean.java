/*
 * Mutable holder of two identifiers and a price, all Strings with setters, so it can be filled
 * field by field in code.
 */
package com.evritor.community.supero.sharespace;

public class ReserveDeskPayBean {

    private String actualId;
    /**
     * Text, not a number; parse it before any arithmetic.
     */
    private String actualPrice;
    private String subscribeId;

    public String getActualId() {
        return actualId;
    }

    public void setActualId(String actualId) {
        this.actualId = actualId;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }
}
