package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * An employee service advert: the product it shows.
 */
public class EmployeeServiceADInfo {
    private ProductStaggeredModel companyInfo;

    public ProductStaggeredModel getCompanyInfo() {
        return companyInfo;
    }

    public void print() {
        LogUtils.d("EmployeeServiceADInfo", "companyInfo=" + companyInfo);
    }
}
