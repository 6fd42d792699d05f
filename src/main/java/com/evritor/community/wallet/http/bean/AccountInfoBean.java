/*
 * Reply for wallet account info: a result code, a message and a status, plus one data object that
 * holds the available balance, the free-pay status and the certification flag, all as strings. The
 * getters are read-only; the fields are set when the reply is parsed.
 */
package com.evritor.community.wallet.http.bean;

public class AccountInfoBean {

    private String code;
    private String message;
    private String status;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String availableBalance;
        private String freeStatus;
        private String isCert;

        public String getAvailableBalance() {
            return availableBalance;
        }

        public String getFreeStatus() {
            return freeStatus;
        }

        public String getIsCert() {
            return isCert;
        }
    }
}
