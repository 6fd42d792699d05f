/*
 * A payment reply that wraps the list of per-month payment entries.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.util.List;

public class PaymentDataBean {
    private List<PaymentMonthBean> list;

    public List<PaymentMonthBean> getList() {
        return list;
    }
}
