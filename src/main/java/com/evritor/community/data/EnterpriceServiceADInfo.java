package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * An enterprise service advert: the page it opens.
 */
public class EnterpriceServiceADInfo {
    private String detailUrl;

    public String getDetailUrl() {
        return detailUrl;
    }

    public void print() {
        LogUtils.d("EnterpriceServiceADInfo", "detailUrl=" + detailUrl);
    }
}
