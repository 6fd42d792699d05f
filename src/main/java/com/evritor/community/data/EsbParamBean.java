package com.evritor.community.data;

import java.util.List;

/**
 * What the enterprise service bus page needs: the IM client address and the user's companies.
 */
public class EsbParamBean {
    private String superImClientUrl;
    private List<CompanyInfoBean> companyInfo;

    public String getSuperImClientUrl() {
        return superImClientUrl;
    }

    public List<CompanyInfoBean> getCompanyInfo() {
        return companyInfo;
    }

    public static class CompanyInfoBean {
        private String id;
        private String name;
    }
}
