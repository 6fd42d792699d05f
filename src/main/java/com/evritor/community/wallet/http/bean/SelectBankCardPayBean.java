/*
 * One row of a selectable pay-method list built on BaseRecyclerViewAdapter's multi-item support.
 * getItemType returns itemType so the adapter can choose a layout per row, and select marks the
 * row the user chose. Being Serializable, it can be put in a Bundle.
 */
package com.evritor.community.wallet.http.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SelectBankCardPayBean implements MultiItemEntity, Serializable {

    private int itemType;
    private long id;
    private String bankName;
    private String bankCardNo;
    private String cardType;
    private boolean select;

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

    /**
     * A row counts as a bank card only when bankCardNo is neither null nor "", since
     * TextUtils.isEmpty treats both as empty.
     */
    public boolean isBankCard() {
        return !TextUtils.isEmpty(bankCardNo);
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
