/*
 * Holds one entry of the transaction list. It carries text for the transaction type, time, process
 * type, user name and amount, plus the dataType that FwpCoinAdapter uses as the row's view type.
 * dataType is fixed by the constructor and has no setter, so an item's row kind cannot change
 * after creation. The text fields start as null and are filled through setters.
 */
package com.evritor.community.supero.sharespace;

import java.io.Serializable;

public class FwpCoinComeInBean implements Serializable {
    private String transactionType;//交易类型
    private String transactionTime;
    private String processType;
    private String processUserName;
    private String FWPCost;
    /**
     * In FwpCoinAdapter, 0 gives a record row and 1 gives the footer; any other value makes that
     * adapter throw when the row is created.
     */
    private int dataType;


    public FwpCoinComeInBean(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getProcessUserName() {
        return processUserName;
    }

    public void setProcessUserName(String processUserName) {
        this.processUserName = processUserName;
    }

    public String getFWPCost() {
        return FWPCost;
    }

    public void setFWPCost(String FWPCost) {
        this.FWPCost = FWPCost;
    }

    @Override
    public String
    toString() {
        return "FwpCoinComeInBean{" +
                "transactionType='" + transactionType + '\'' +
                ", transactionTime='" + transactionTime + '\'' +
                ", processType='" + processType + '\'' +
                ", processUserName='" + processUserName + '\'' +
                ", FWPCost='" + FWPCost + '\'' +
                ", dataType=" + dataType +
                '}';
    }
}
