/*
 * Describes a remote door-open request for the BaseElement download flow: getUrl builds the
 * endpoint on the EHouse data-center host, generateParams sends token, user id and facilitiesId
 * plus the shared stat params, and getAction names this request. setParams(String) must be called
 * before generateParams, otherwise the facilitiesId pair carries null. parseResponse and clear are
 * empty here.
 */
package com.evritor.community.individuation.ehouse.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.individuation.ehouse.http.EHouseApiAdapter;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 远程开门
 */
public class ElementOpenDoor extends BaseElement {

    private final String TAG = "ElementOpenDoor";

    private String mAction;

    public ElementOpenDoor() {
        // The action string ends in the creation time in milliseconds, so two instances built in
        // the same millisecond share one action.
        this.mAction = "Action.ElementOpenDoor" + System.currentTimeMillis();
    }

    private String devicePort;
    private String deviceSn;
    private String facilitiesCode;
    private String facilitiesId;

    public void setParams(String devicePort, String deviceSn, String facilitiesCode) {
        this.devicePort = devicePort;
        this.deviceSn = deviceSn;
        this.facilitiesCode = facilitiesCode;
    }

    public void setParams(String deviceId) {
        this.facilitiesId = deviceId;
    }

    private String mUrl;

    @Override
    public String getUrl() {
        // mUrl is only assigned here, so the request log in generateParams shows null if getUrl
        // has not run first.
        mUrl = EHouseApiAdapter.getDbCenterHost() + "ehome/doDoorOpen";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        // facilitiesId comes from setParams(String); the other setParams overload stores values
        // this method does not send.
        params.add(new BasicNameValuePair("facilitiesId", facilitiesId));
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
