/*
 * A bill reply: the overall total as text, plus one entry per month.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.util.List;

public class BillDataBean {
    private String totalAmount;
    private List<BillMonthBean> list;

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<BillMonthBean> getList() {
        return list;
    }
}
