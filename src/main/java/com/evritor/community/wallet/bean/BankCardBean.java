/*
 * Holds one bank card's name, number, type and id. getItemType always returns 0, so every card
 * reports the same item type. The class is Serializable, so a card can be put in an Intent extra.
 */
package com.evritor.community.wallet.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class BankCardBean implements MultiItemEntity, Serializable {

    private String bankName;
    private String bankCardNumber;
    private String bankCarType;
    private long id;

    public BankCardBean(String bankName, String bankCardNumber, String bankCarType, long id) {
        this.bankName = bankName;
        this.bankCardNumber = bankCardNumber;
        this.bankCarType = bankCarType;
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankCarType() {
        return bankCarType;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
