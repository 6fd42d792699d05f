/*
 * Builds an order submission for a food product and chooses between the snap-up and group-buy
 * endpoints of the food server. The caller sets the product and the flags, getUrl picks the
 * endpoint from isCrazyBuy, and generateParams builds the form with the cached token. No reply is
 * parsed here.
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
 * 提交订单
 *
 */
public class FoodGroupOnOrderPayElement extends BaseElement {

    private String mUrl;
    private String mAction;

    /**
     * 是否是抢购商品
     */
    private boolean isCrazyBuy = true;
    private boolean useCoupon = false;
    /**
     * @deprecated
     */
    private String mToken;

    // 商品id
    private String subProductFood;
    private String flag;
    private boolean isUsePaidItem;

    public FoodGroupOnOrderPayElement() {
        super();
        // The timestamp suffix gives instances made in different milliseconds distinct action
        // strings.
        mAction = "Action.FoodGroupOnOrderPayElement" + System.currentTimeMillis();
    }

    /**
     * @param mToken
     * @deprecated
     */
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public void setSubProductFood(String subProductFood) {
        this.subProductFood = subProductFood;
    }

    /**
     * @param integral
     * @deprecated
     */
    public void setIntegral(boolean integral) {
        if (integral) {
            // flag stays null until this method is called, and generateParams sends it as is. true
            // maps to "1" and false to "0".
            flag = "1";
        } else {
            flag = "0";
        }
    }

    /**
     * 使用优惠券
     *
     * @param useCoupon 是否使用
     * @deprecated
     */
    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    /**
     * 是否是抢购
     *
     * @param crazyBuy
     */
    public void setCrazyBuy(boolean crazyBuy) {
        this.isCrazyBuy = crazyBuy;
    }

    @Override
    public String getUrl() {
        // isCrazyBuy defaults to true, so the snap-up endpoint is used unless setCrazyBuy(false)
        // was called.
        if (isCrazyBuy)  //抢购
            mUrl = ConfigUtils.SERVER_FOOD + "/group/buySnapupProductNew";
        else
            mUrl = ConfigUtils.SERVER_FOOD + "/group/buyGroupProductNew";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        nameValuePair.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The product value goes out under the key companyProduct.
        nameValuePair.add(new BasicNameValuePair("companyProduct", subProductFood));
        nameValuePair.add(new BasicNameValuePair("flag", flag));
        nameValuePair.add(new BasicNameValuePair("isUsePaidItem", "true"));
        CacheUtils.addStatParams(nameValuePair);
        // mUrl is set by getUrl, so getUrl must be called first for this log line to show the URL.
        LogUtils.i("提交订单", mUrl, nameValuePair);
        return nameValuePair;
    }

    @Override
    public void parseResponse(String string) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

}
