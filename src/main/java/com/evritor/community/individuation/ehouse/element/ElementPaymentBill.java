/*
 * Describes the property-bill list request for the BaseElement download flow: getUrl targets the
 * bill-list path on ConfigUtils.SERVER_HOME, and generateParams sends the token, the unit code and
 * the payment status given to setParams, plus shared stat params. Call setParams before
 * generateParams, or both pairs carry null.
 */
package com.evritor.community.individuation.ehouse.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 物业缴费账单列表
 */
public class ElementPaymentBill extends BaseElement {

    private final String TAG = "ElementPaymentBill";

    private String mAction;

    public ElementPaymentBill() {
        // Action name ends in the creation time, giving each instance its own action unless two
        // are built in the same millisecond.
        this.mAction = "Action.ElementPaymentBill" + System.currentTimeMillis();
    }

    private String UnitCode;
    private String paymentStatus;

    /**
     * Both values are sent as given, with no check for null or empty.
     */
    public void setParams(String unitCode, String paymentStatus) {
        this.UnitCode = unitCode;
        this.paymentStatus = paymentStatus;
    }
    private String mUrl;

    @Override
    public String getUrl() {
        // Uses ConfigUtils.SERVER_HOME, not the EHouse data-center host used by the door elements;
        // mUrl is only set here, so call it before generateParams for a meaningful log line.
        mUrl = ConfigUtils.SERVER_HOME + "propertyBill/getAppPaymentList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The request key is spelled "UnitCode" with a capital U, unlike the camel-case keys
        // around it.
        params.add(new BasicNameValuePair("UnitCode", UnitCode));
        params.add(new BasicNameValuePair("paymentStatus", paymentStatus));
        CacheUtils.addStatParams(params);
        // only the url is logged, the params carry the token
        LogUtils.d(TAG, "request:" + mUrl);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public void clear() {
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
