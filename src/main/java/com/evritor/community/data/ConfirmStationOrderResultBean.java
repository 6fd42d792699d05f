/*
 * Holds the read-only result of confirming a station order: the actual order id and price, the
 * booking id and the cancellable hours, all kept as strings.
 */
package com.evritor.community.data;

public class ConfirmStationOrderResultBean {

    private String actualId;
    private String actualPrice;
    private String subscribeId;
    private String cancelhours;// 可取消的小时数

    public String getActualId() {
        return actualId;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public String getCancelhours() {
        return cancelhours;
    }
}
