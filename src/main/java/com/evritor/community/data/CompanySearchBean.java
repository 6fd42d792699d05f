/*
 * One company search result, holding customer id, enterprise name, address, industry, phone, icon
 * URL, colour code and style id as strings read through getters. Only dataType is set by the
 * constructor, and print writes every field to the debug log.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * One company found by a search; dataType 1 marks the list's end row.
 */
public class CompanySearchBean {
    private int dataType;
    private String custId;
    private String enterpriseName;
    private String enterpriseAddress;
    private String industry;
    private String tel;
    private String iconUrl;
    private String colorCode;
    private String styleId;

    /**
     * The constructor sets dataType only, and the other fields have no setters here.
     */
    public CompanySearchBean(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getCustId() {
        return custId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getIndustry() {
        return industry;
    }

    public String getTel() {
        return tel;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getStyleId() {
        return styleId;
    }

    public void print() {
        // Writes all nine fields, in declaration order, on one debug line tagged
        // CompanySearchBean. Unset fields appear as "null".
        LogUtils.d("CompanySearchBean", "dataType=" + dataType + ", " + "custId=" + custId + ", " + "enterpriseName=" + enterpriseName + ", " + "enterpriseAddress=" + enterpriseAddress + ", " + "industry=" + industry + ", " + "tel=" + tel + ", " + "iconUrl=" + iconUrl + ", " + "colorCode=" + colorCode + ", " + "styleId=" + styleId);
    }
}
