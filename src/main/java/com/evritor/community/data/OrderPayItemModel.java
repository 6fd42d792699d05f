/*
 * Groups a company id with its paid item lines. liqPaidItems is null, not empty, when absent.
 */
package com.evritor.community.data;

import java.io.Serializable;
import java.util.List;

public class OrderPayItemModel implements Serializable {

    private String companyId;
    private List<OrderPayItemDetailModel> liqPaidItems;

    public String getCompanyId() {
        return companyId;
    }

    public List<OrderPayItemDetailModel> getLiqPaidItems() {
        return liqPaidItems;
    }
}
