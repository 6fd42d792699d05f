package com.evritor.community.data;

import android.text.TextUtils;

/**
 * A red-flower reward a web page asks to pay, read from the JSON in its URL.
 */
public class RedFlowerPayBean {
    private String payUrl;
    private String payType;
    private String subject;
    private String actualPrice;
    private String actualId;
    private String subscribeId;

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

    public String getActualId() {
        return actualId;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(actualId) && !TextUtils.isEmpty(actualPrice);
    }
}
