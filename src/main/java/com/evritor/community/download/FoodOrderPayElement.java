/*
 * Builds the request that submits a food order: callers set the product string and the integral
 * choice, then the network layer reads getUrl, generateParams and getAction from this BaseElement
 * subclass. The server reply is not parsed here, and clear has nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @Description: 提交订单
 */

public class FoodOrderPayElement extends BaseElement {

    private String mUrl;
    private String mAction;
    private String flag;
    private boolean isUsePaidItem;
    private String subProductFood;

    @Deprecated
    private String mToken;
    private boolean useCoupon = true;


    public FoodOrderPayElement() {

        // The creation time in milliseconds makes the action name differ between instances made at
        // different moments.
        mAction = "Action.FoodOrderPayElement" + System.currentTimeMillis();
    }

    @Deprecated
    public void setmToken(String token){
        mToken = token;
    }

    public void setSubProductFood(String subProductFood) {
        this.subProductFood = subProductFood;
    }

    /**
     * Only flag changes here: true stores "1" and false stores "0".
     */
    public void setIntegral(boolean isUsePaidItem) {
        if (isUsePaidItem) {
            flag = "1";
        } else {
            flag = "0";
        }
    }

    @Deprecated
    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/commodity/buyCompanyProductNew";

        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // Before setIntegral is called, flag is null and "0" is sent instead.
        nameValuePairs.add(new BasicNameValuePair("flag", flag == null ? "0" : flag));
        nameValuePairs.add(new BasicNameValuePair("companyProduct", subProductFood));
        nameValuePairs.add(new BasicNameValuePair("isUsePaidItem", "true"));

        CacheUtils.addStatParams(nameValuePairs);

        // mUrl is written only by getUrl, so this log shows null unless getUrl ran first.
        LogUtils.i("提交订单", mUrl, nameValuePairs);
        return nameValuePairs;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
