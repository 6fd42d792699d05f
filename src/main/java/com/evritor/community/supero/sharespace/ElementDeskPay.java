/*
 * Supplies the endpoint, the action string and the form parameters for a request to the
 * subThebridgeCard path, carrying the current user, a pass id, a space id, a start time, an end
 * time and a pay type. Callers set the five request values through setParams; user id, token and
 * project id are read from CacheUtils each time generateParams runs.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 订单支付
 */

public class ElementDeskPay extends BaseElement {

    private final String TAG = "ElementDeskPay";
    private String mUrl;
    private String mAction;
    private String id;  //通行证id
    private String spaceId;  //空间id
    private String startTime;  //起始时间
    private String endTime;  //截止时间
    private String payType;

    public ElementDeskPay() {
        // Each instance gets a distinct action string from its creation time.
        mAction = "Action.ElementDeskPay" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME +
                "/shareSpace/subThebridgeCard";
        return mUrl;
    }

    /**
     * The five values are stored as given and none is checked, so a null here becomes a pair with
     * a null value.
     */
    public void setParams(String id, String spaceId, String startTime, String endTime,String payType) {
        this.id = id;
        this.spaceId = spaceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.payType = payType;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        // This request adds userId first, which the desk list and banner requests do not send.
        paramsList.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        paramsList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        paramsList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        paramsList.add(new BasicNameValuePair("id", id));
        paramsList.add(new BasicNameValuePair("spaceId", spaceId));
        paramsList.add(new BasicNameValuePair("startTime", startTime));
        paramsList.add(new BasicNameValuePair("endTime", endTime));
        paramsList.add(new BasicNameValuePair("payType", payType));
        // Shared statistics parameters follow the request's own eight pairs.
        CacheUtils.addStatParams(paramsList);
        LogUtils.d(TAG, "request:" + mUrl);
        return paramsList;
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
