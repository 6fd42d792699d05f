/*
 * Holds a bank's icon resource id, display name and a hide flag as one list row, and reports an
 * item type through MultiItemEntity so a multi-type adapter can pick a layout for each row. The
 * type is 0 unless the constructor taking an int item type, or setItemType, supplies another
 * value.
 */
package com.evritor.community.wallet.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BankNameBean implements MultiItemEntity {
    private int iconRes;
    private String bankName;
    /**
     * Package-private and defaulting to 0, so the no-arg constructor also yields type 0.
     */
    int itemType;
    private boolean hide;

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public BankNameBean() {

    }

    public BankNameBean(int iconRes, String bankName) {

        this.iconRes = iconRes;
        this.bankName = bankName;
        this.itemType = 0;
    }
    public BankNameBean(int iconRes, String bankName, boolean hide) {
        this.hide = hide;
        this.iconRes = iconRes;
        this.bankName = bankName;
        this.itemType = 0;
    }

    public BankNameBean(int iconRes, String bankName, int itemType) {

        this.iconRes = iconRes;
        this.bankName = bankName;
        this.itemType = itemType;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
