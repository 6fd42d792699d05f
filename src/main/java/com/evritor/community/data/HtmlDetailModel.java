/*
 * Describes a detail target as a type keyword plus the id, url, tab index, activity, prize and
 * company info that go with it. Each is...() predicate checks type against one private keyword;
 * the keywords all differ, so at most one predicate is true for an instance. There are no setters,
 * so fields keep the values the object was populated with.
 */
package com.evritor.community.data;

import android.text.TextUtils;

public class HtmlDetailModel {

    public final static String TYPE_GIFT_COUPON = "1";
    public final static String TYPE_PRODUCT_COUPON = "2";
    
    
    /**
     * Compared with equals, so matching is exact and case-sensitive: "News" or " news" matches
     * nothing.
     */
    private final static String TYPE_NEWS = "news";
    private final static String TYPE_SHAKE = "shake";
    private final static String TYPE_LOTTERY = "lottery";
    private final static String TYPE_CRAZY_BUY_LIST = "crazyBuy";
    private final static String TYPE_CRAZY_BUY_DETAIL = "gotoCrazyBuy";
    private final static String TYPE_GROUP_ON_LIST = "groupOn";
    private final static String TYPE_GROUP_ON_DETAIL = "gotoGroupOn";
    private final static String TYPE_FOOD_PRODUCT = "gotoProductDetail";
    private final static String TYPE_GAME = "gameDetail";
    private final static String TYPE_COUPON = "gotoCoupon";
    private final static String TYPE_GO_VR = "goVr";
    /**
     * Null or "" makes every predicate return false, so an unset type means no known target.
     */
    private String type;
    private String id;
    private String url;
    private String tabIndex;
    private String actId;
    private String actType;
    private String prizeType;
    
    /**
     * Returned as stored by getCompanyInfo, so it is null when not supplied.
     */
    private FoodCompanyModel CompanyInfo;
    
    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
    
    public boolean isNewsDetail()
    {
        // The emptiness guard lets an unset type answer false instead of throwing on equals; every
        // predicate below repeats it.
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals(TYPE_NEWS);
    }

    public boolean isShakeDetail() {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals(TYPE_SHAKE);
    }

    public boolean isLotteryDetail() {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals(TYPE_LOTTERY);
    }

    public boolean isCrazyBuyList() {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals(TYPE_CRAZY_BUY_LIST);
    }

    /**
     * Needs the whole string "gotoCrazyBuy"; a type of "crazyBuy" answers isCrazyBuyList instead,
     * since equals does not match parts.
     */
    public boolean isCrazyBuyDetail() {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals(TYPE_CRAZY_BUY_DETAIL);
    }
    
    public boolean isGroupOnList()
    {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals(TYPE_GROUP_ON_LIST);
    }
    
    /**
     * Pairs with isGroupOnList the same way: "gotoGroupOn" here, "groupOn" there.
     */
    public boolean isGroupOnDetail()
    {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals(TYPE_GROUP_ON_DETAIL);
    }
    
    public boolean isGame()
    {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals(TYPE_GAME);
    }

    public boolean isCoupon()
    {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals(TYPE_COUPON);
    }
    
    public boolean isGoVR() {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.equals(TYPE_GO_VR);
    }
    
    public String getPrizeType() {
        return prizeType;
    }

    public String getActType() {
        return actType;
    }

    public String getActId() {
        return actId;
    }

    public String getTabIndex() {
        return tabIndex;
    }

    public FoodCompanyModel getCompanyInfo() {
        return CompanyInfo;
    }

    public boolean isFoodProduct() {
        if(TextUtils.isEmpty(type)){
            return false;
        }
        return type.equals(TYPE_FOOD_PRODUCT);
    }
}
