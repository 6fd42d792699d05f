/*
 * Industry entry for a merchant with an ID, a value and an icon URL. print() writes all three at
 * debug level under a fixed tag.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 商户行业关联实体Bean
 */

public class CompanyIndustryBean {
    private final String TAG = "CompanyIndustryBean";
    private String ID;
    private String Val;
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVal() {
        return Val;
    }

    public void setVal(String val) {
        // The field is named Val with a capital V, so no this-qualifier is needed to tell it apart
        // from the parameter.
        Val = val;
    }

    public void print(){
        LogUtils.d(TAG, "info:ID=" + ID);
        LogUtils.d(TAG, "    :Val=" + Val);
        LogUtils.d(TAG, "    :iconUrl=" + iconUrl);
    }
}
