/*
 * Holds a parsed server reply about a wallet account: a code and message, and in data whether an
 * account is open, whether it is certified, and the real name and ID card number. Every value,
 * flags included, is a String. The class has only getters, so nothing here sets these fields.
 */
package com.evritor.community.wallet.http.bean;

public class CheckAccountIsOpenBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isOpenAccount;
        private String isCert;
        private String realName;
        private String idCardNo;

        public String getIsOpenAccount() {
            return isOpenAccount;
        }

        public String getIsCert() {
            return isCert;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }
    }
}
