/*
 * One month of bills: its title, the month's total as text, and the fee lines behind that total.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.util.List;

public class BillMonthBean {
    private String title;
    private String totalAmount;
    private List<BillDetailsBean> billDetailList;

    public String getTitle() {
        return title;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<BillDetailsBean> getBillDetailList() {
        return billDetailList;
    }
}
