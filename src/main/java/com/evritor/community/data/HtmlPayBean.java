/*
 * Holds an order to pay. Only actualPrice, actualId and subscribeId can be changed after creation,
 * so a caller can fill or correct them before paying. payUrl, payType, subject, userName and tel
 * stay as they were read.
 */
package com.evritor.community.data;

import android.text.TextUtils;

/**
 * An order a web page asks to pay, read from the JSON in its URL.
 */
public class HtmlPayBean {
    private String payUrl;
    private String payType;
    private String subject;
    private String actualPrice;
    private String actualId;
    private String subscribeId;
    private String userName;
    private String tel;

    public String getPayUrl() {
        return payUrl;
    }

    public String getPayType() {
        return payType;
    }

    public String getSubject() {
        return subject;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getActualId() {
        return actualId;
    }

    public void setActualId(String actualId) {
        this.actualId = actualId;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getUserName() {
        return userName;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Requires both the order id and the price to be non-empty. TextUtils.isEmpty treats null and
     * "" alike, so a page that omits either one (e.g. no actualPrice) fails the check.
     * subscribeId, payUrl and payType are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(actualId) && !TextUtils.isEmpty(actualPrice);
    }
}
