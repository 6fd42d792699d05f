/*
 * Same request shape as the commodity points-redemption element but aimed at the SERVER_FOOD group
 * endpoint: setSubProductFood and setUseIntegral fill the two values that generateParams sends
 * with the cached token and stat params. Parsing and clearing do nothing.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 食捷通 积分换购 团膳
 */
public class InteralToMoneyGroupOnElement extends BaseElement {
    private String mAction;
    private String mUrl;
    @Deprecated
    private String mToken;
    /**
     * 子产品
     */
    private String subProductFood;
    /**
     * 是否使用积分抵值
     */
    private String flag;

    private boolean useCoupon = false;

    public void setUseCoupon(boolean b) {
        this.useCoupon = b;
    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public void setSubProductFood(String subProductFood) {
        this.subProductFood = subProductFood;
    }

    /**
     * flag starts null and holds "1" or "0" only after this runs; before that the flag parameter
     * is sent with a null value.
     */
    public void setUseIntegral(boolean usePrAs) {
        if (usePrAs) {
            flag = "1";
        } else {
            flag = "0";
        }
    }


    public InteralToMoneyGroupOnElement() {
        // The timestamp suffix keeps the action keys of separately created instances apart.
        mAction = "Action.InteralToMoneyGroupOnElement" + System.currentTimeMillis();
    }

    @Override
    public void parseResponse(String responseData) {

    }

    @Override
    public String getUrl() {
        // Only the path prefix differs from InteralToMoneyElement, which posts to /commodity/
        // instead of /group/.
        mUrl = ConfigUtils.SERVER_FOOD + "/group/interalToMoneyCompanyNew";
        return mUrl;
    }

    @Override
    public void clear() {

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The request holds only the token, companyProduct, flag and the stat params added below.
        nvps.add(new BasicNameValuePair("companyProduct", subProductFood));
        nvps.add(new BasicNameValuePair("flag", flag));
        CacheUtils.addStatParams(nvps);
        return nvps;
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
