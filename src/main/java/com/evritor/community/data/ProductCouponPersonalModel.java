/*
 * Groups ProductCouponPersonalBaseModel items into three lists, type1 to type3. With no setters,
 * each list stays null unless filled reflectively, so callers must check for null.
 */
package com.evritor.community.data;

import java.util.List;

public class ProductCouponPersonalModel {
    private List<ProductCouponPersonalBaseModel> type1, type2, type3;

    public List<ProductCouponPersonalBaseModel> getType1() {
        return type1;
    }

    public List<ProductCouponPersonalBaseModel> getType2() {
        return type2;
    }

    public List<ProductCouponPersonalBaseModel> getType3() {
        return type3;
    }
}
