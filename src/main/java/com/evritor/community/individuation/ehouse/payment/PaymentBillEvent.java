/*
 * Carries one bill load to the onEvent subscribers of both fragments: the list data, the details
 * use case and the unit name.
 */
package com.evritor.community.individuation.ehouse.payment;

import com.evritor.community.individuation.ehouse.bean.PaymentDataBean;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;

public class PaymentBillEvent {

    /**
     * Subscribers read the bill list from mPaymentDataBean, and the unit code and payment status
     * from mPaymentDetailsCase, to fill the detail bundle.
     */
    private PaymentDataBean mPaymentDataBean;
    private PaymentDetailsCase mPaymentDetailsCase;
    /**
     * Passed to BillDetailsActivity under the "key_code_unit_naem" key.
     */
    private String unitName;

    public PaymentBillEvent(PaymentDataBean paymentDataBean, PaymentDetailsCase paymentDetailsCase,
                            String unitName) {
        this.mPaymentDataBean = paymentDataBean;
        this.mPaymentDetailsCase = paymentDetailsCase;
        this.unitName = unitName;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Click handlers keep the event and read it at click time, so a setter called after posting
     * changes what a later click sends.
     */
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public PaymentDataBean getPaymentDataBean() {
        return mPaymentDataBean;
    }

    public void setPaymentDataBean(PaymentDataBean paymentDataBean) {
        mPaymentDataBean = paymentDataBean;
    }

    public PaymentDetailsCase getPaymentDetailsCase() {
        return mPaymentDetailsCase;
    }

    public void setPaymentDetailsCase(PaymentDetailsCase paymentDetailsCase) {
        mPaymentDetailsCase = paymentDetailsCase;
    }
}
