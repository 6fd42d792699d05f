/*
 * Builds the request for a home page detail view: getUrl points at the getHomePageDetail endpoint,
 * and generateParams sends the cached token, the project id and type id stored by their setters,
 * and stat params. Nothing is parsed or released here, as parseResponse and clear are empty.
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
 * 首页对对应的详情契约
 */
public class HomePageDetailElement extends BaseElement {
    private final String TAG = "HomePageDetailElement";
    private String mUrl;
    private String mAction;
    private String typeId;

    //安保
    public static final String TYPE_SECURITY="1";
    //保洁
    public static final String TYPE_CLEAN="2";
    //设备
    public static final String TYPE_EQUIPMENT="3";
    //客服
    public static final String TYPE_SERVICE="4";

    private String mProjectId;
    @Deprecated
    private String mToken;

    public HomePageDetailElement() {
        // Appending the current time in milliseconds gives each instance its own action key unless
        // two are created in the same millisecond.
        mAction = "Action.HomePageDetail" + System.currentTimeMillis();
    }

    @Deprecated
    public void setToken(String mToken){
        this.mToken = mToken;
    }

    public void setProjectId(String mProjectId){
        this.mProjectId = mProjectId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String responseData) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/home/getHomePageDetail";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The project id comes from setProjectId, not from CacheUtils like the token above; if
        // that setter was never called the value sent is null.
        nvps.add(new BasicNameValuePair("projectId", mProjectId));
        nvps.add(new BasicNameValuePair("typeId", typeId));
        CacheUtils.addStatParams(nvps);
        // Logs against mUrl, which holds a value only after getUrl has run.
        LogUtils.i(TAG, mUrl, nvps);
        return nvps;
    }

    @Override
    public String getAction() {
        return mAction;
    }

}
