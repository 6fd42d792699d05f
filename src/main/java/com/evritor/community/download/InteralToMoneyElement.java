/*
 * Builds the points-redemption request sent to the SERVER_FOOD commodity endpoint: the caller sets
 * the sub product and the points choice, and generateParams sends them as companyProduct and flag
 * with the cached token and stat params. The reply is not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 食捷通 积分换购
 */
public class InteralToMoneyElement extends BaseElement {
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


    public InteralToMoneyElement() {
        mAction = "Action.InteralToMoneyElement" + System.currentTimeMillis();
    }

    @Override
    public void parseResponse(String responseData) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/commodity/interalToMoneyCompanyNew";
        return mUrl;
    }

    @Override
    public void clear() {

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();

        nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nvps.add(new BasicNameValuePair("flag", flag));
        // The value from setSubProductFood goes out under the name companyProduct; it is null if
        // that setter was never called.
        nvps.add(new BasicNameValuePair("companyProduct", subProductFood));
        CacheUtils.addStatParams(nvps);
        return nvps;
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
