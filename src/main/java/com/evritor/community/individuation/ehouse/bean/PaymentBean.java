/*
 * Mutable holder for one unit's unpaid total, unit code and data type, plus a selection flag that
 * is kept only in memory. The amount is a String, so any arithmetic on it needs parsing first.
 */
package com.evritor.community.individuation.ehouse.bean;

public class PaymentBean {

    private String unitName;
    private String noPayTotalAmount;
    private String unitCode;
    private String dataType;

    /**
     * Defaults to false. It is the only non-String field, and toString leaves it out.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getNoPayTotalAmount() {
        return noPayTotalAmount;
    }

    public void setNoPayTotalAmount(String noPayTotalAmount) {
        this.noPayTotalAmount = noPayTotalAmount;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Each field is wrapped in single quotes, so a null field prints as unitName='null'.
     */
    @Override
    public String toString() {
        return "PaymentBean{" +
                "unitName='" + unitName + '\'' +
                ", noPayTotalAmount='" + noPayTotalAmount + '\'' +
                ", unitCode='" + unitCode + '\'' +
                ", dataType='" + dataType + '\'' +
                '}';
    }
}
