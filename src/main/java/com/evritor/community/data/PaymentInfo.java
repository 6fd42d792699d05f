/*
 * Holds one payment setting as an int type with key and text strings. Two static helpers turn a
 * JSON string into Alipay or WeChat Pay details, and they are independent of the instance fields.
 * type reads 0 when unset, which is the same value as the Alipay kind.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * The encrypted payment settings the server hands out: type 0 Alipay, 1 WeChat.
 */
public class PaymentInfo {
    private int type;
    private String key;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void print() {
        LogUtils.d("PaymentInfo", "type=" + type + ", " + "key=" + key + ", " + "text=" + text);
    }

    /**
     * Creates a new Gson for each call and returns null on malformed JSON. Gson also returns null
     * for a null or empty input, so callers must check for null. E.g. {"partner":"p"} gives an
     * AlipayInfo with partner "p" and both accountNo and rsa null.
     */
    public static AlipayInfo parseAlipayInfo(String json) {
        try {
            return new Gson().fromJson(json, AlipayInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Works the same way as parseAlipayInfo but targets WXPayInfo; malformed JSON gives null.
     */
    public static WXPayInfo parseWXPayInfo(String json) {
        try {
            return new Gson().fromJson(json, WXPayInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Gson fills these fields by name from the JSON keys partner, accountNo and rsa; any key that
     * is missing leaves its field null.
     */
    public static class AlipayInfo {
        private String partner;
        private String accountNo;
        private String rsa;

        public String getPartner() {
            return partner;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getRsa() {
            return rsa;
        }

        public void print() {
            LogUtils.d("AlipayInfo", "partner=" + partner + ", " + "accountNo=" + accountNo + ", " + "rsa=" + rsa);
        }
    }

    /**
     * Only the appId key is read; Gson ignores any other keys in the JSON.
     */
    public static class WXPayInfo {
        private String appId;

        public String getAppId() {
            return appId;
        }

        public void print() {
            LogUtils.d("WXPayInfo", "appId=" + appId);
        }
    }
}
