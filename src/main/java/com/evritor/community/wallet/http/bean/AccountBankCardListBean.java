/*
 * Reply for an account's bank-card list: a result code, a message and a list of cards. Each card
 * has an id, a bank name, a card number and a card type. The fields have getters only, so they are
 * set by whatever deserialises the reply.
 */
package com.evritor.community.wallet.http.bean;

import java.util.List;

public class AccountBankCardListBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String bankName;
        private String bankCardNo;
        private String cardType;

        public long getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getCardType() {
            return cardType;
        }
    }
}
