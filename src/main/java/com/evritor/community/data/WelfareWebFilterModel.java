/*
 * Holds one event with its name, its type code and the payment, listing and share details attached
 * to it. Two families of checks classify it: isEdu and the share checks compare name with fixed
 * event strings, while isSignIn, isEducationOnline and isContinuPay compare type with the three
 * TYPE_ constants. Each of these checks returns false for a null or empty value instead of
 * throwing, so an unset field matches no category.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 线上教育过滤相关
 */

public class WelfareWebFilterModel implements Serializable {
    /**
     * Codes compared against type by isSignIn, isEducationOnline and isContinuPay; they are
     * strings because type is a string.
     */
    public static final String TYPE_SIGN_IN = "1";
    public static final String TYPE_EDUCATION_ONLINE = "2";
    public static final String TYPE_EDUCATION_ONLINE_CONTINU_PAY = "3";


    private static final long serialVersionUID = -7257411237362955370L;
    /**
     * Compared by exact, case-sensitive match: "edu", "edu-share", "vr-share", "news-share" and
     * "activity-share" each select one check, so "Edu" matches none.
     */
    private String name;//事件
    private String type;

    private String productId;
    private String payId;
    private String subId;
    private String price;

    private String head;
    private String title;
    private String address;
    private String begTime;
    private String endTime;
    private String imgId;
    private String url;
    private String isInvoice;//是否显示开发票

    /**
     * Exact match only, so a name of "edu-share" satisfies isEduShare but not isEdu; at most one
     * name check holds for any value.
     */
    public boolean isEdu() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return name.equals("edu");
    }

    public boolean isEduShare() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return name.equals("edu-share");
    }

    public boolean isVRShare() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return name.equals("vr-share");
    }

    public boolean isNewsShare() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return name.equals("news-share");
    }

    public boolean isActivityShare() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return name.equals("activity-share");
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getProductId() {
        return productId;
    }

    public String getPayId() {
        return payId;
    }

    public String getSubId() {
        return subId;
    }

    public String getPrice() {
        return price;
    }

    public String getHead() {
        return head;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getBegTime() {
        return begTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImgId() {
        return imgId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only the string "1" gives true; "0", "true", null and empty all give false. getIsInvoice
     * returns the raw text.
     */
    public boolean isInvoice() {
        if(TextUtils.isEmpty(isInvoice)) {
            return false;
        }
        return isInvoice.equals("1");
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    /**
     * The braceless if covers only the return false line; the equals call runs for every non-empty
     * type.
     */
    public boolean isSignIn() {
        if(TextUtils.isEmpty(type))
            return false;
        return type.equals(TYPE_SIGN_IN);
    }

    public boolean isEducationOnline() {
        if(TextUtils.isEmpty(type))
            return false;
        return type.equals(TYPE_EDUCATION_ONLINE);
    }

    public boolean isContinuPay() {
        if(TextUtils.isEmpty(type))
            return false;
        return type.equals(TYPE_EDUCATION_ONLINE_CONTINU_PAY);

    }
}
