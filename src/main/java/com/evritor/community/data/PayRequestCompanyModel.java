/*
 * Groups the products of one company for a pay request. The company id is fixed by the
 * constructor, and the coupon code can be set later.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayRequestCompanyModel implements Serializable {

    private String companyId;
    private String courtesyCode;
    /**
     * Starts empty rather than null, and the getter returns this live list, so callers add
     * products to it directly.
     */
    private List<PayRequestProductModel> subProductFood = new ArrayList<>();

    public PayRequestCompanyModel(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * courtesyCode stays null unless this setter is called.
     */
    public void setCourtesyCode(String courtesyCode) {
        this.courtesyCode = courtesyCode;
    }

    public List<PayRequestProductModel> getSubProductFood() {
        return subProductFood;
    }
}
