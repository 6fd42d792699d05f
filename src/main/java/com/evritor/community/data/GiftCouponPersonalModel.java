/*
 * Holds gift coupons in three lists, type1 to type3. Each list stays null unless it is set,
 * because none has a default.
 */
package com.evritor.community.data;

import java.util.List;

public class GiftCouponPersonalModel {
    private List<GiftCouponPersonalBaseModel> type1, type2, type3;

    public List<GiftCouponPersonalBaseModel> getType1() {
        return type1;
    }

    public List<GiftCouponPersonalBaseModel> getType2() {
        return type2;
    }

    public List<GiftCouponPersonalBaseModel> getType3() {
        return type3;
    }
}
