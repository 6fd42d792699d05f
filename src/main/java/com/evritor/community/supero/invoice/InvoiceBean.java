/*
 * Invoice details shown as entries of a multi-type list. Being Serializable, they can be passed
 * between screens, and itemType separates invoice rows from the footer row.
 */
package com.evritor.community.supero.invoice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialisation covers the whole object.
 */
public class InvoiceBean implements MultiItemEntity, Serializable {

    private String id;
    private String type;// 个人/单位
    private String title;
    private String buyerTaxNum;
    private String buyerAddress;
    private String buyerTel;
    private String bank;
    private String bankAccount;
    private String isDefault;// 1:默认
    private int itemType;// 0:发票 1:底部

    /**
     * Leaves itemType at 0, which marks an invoice row. The int constructor lets a caller create a
     * non-invoice entry such as the footer.
     */
    public InvoiceBean() {
    }

    public InvoiceBean(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBuyerTaxNum() {
        return buyerTaxNum;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public String getBuyerTel() {
        return buyerTel;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public int getItemType() {
        return itemType;
    }
}
