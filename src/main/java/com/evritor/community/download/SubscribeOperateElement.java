/*
 * Builds the request for an order operation, identified by an operation id and a subscription id,
 * with an optional location. setParams and setExtendParams fill the fields that generateParams
 * reads. The reply is ignored, because parseResponse and clear do nothing.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 说明: 订单相关操作
 */
public class SubscribeOperateElement extends BaseElement {
    private String mAction;

    private String mUrl;
    @Deprecated
    private String mToken;

    private String operateId;
    private String subscribeId;
    private String lat;
    private String lon;

    public SubscribeOperateElement() {
        // The timestamp suffix makes each instance's action string distinct, except for instances
        // created in the same millisecond.
        mAction = "Action.SubscribeOperate" + System.currentTimeMillis();
    }

    public void setParams(String operateId, String subscribeId) {
        this.operateId = operateId;
        this.subscribeId = subscribeId;
    }

    public void setExtendParams(String lat, String lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/orderEngine/doOperate";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("operateId", operateId));
        params.add(new BasicNameValuePair("subscribeId", subscribeId));
        // Latitude and longitude are each checked on their own and sent only when non-null and
        // non-empty, so one can be sent without the other.
        if (lat != null && !lat.equals("")) {
            params.add(new BasicNameValuePair("lat", lat));
        }
        if (lon != null && !lon.equals("")) {
            params.add(new BasicNameValuePair("lon", lon));
        }
        // Stat parameters are appended after the request fields, and the list is returned without
        // being logged.
        CacheUtils.addStatParams(params);
        return params;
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
