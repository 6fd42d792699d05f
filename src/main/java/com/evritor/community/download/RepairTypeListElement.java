/*
 * Requests the list of repair categories. getUrl points at the category endpoint on the identity
 * server, and generateParams sends the cached token plus busPid. busPid starts at a fixed default
 * and can be replaced through setBusPid before the parameters are built. No reply is parsed, so
 * parseResponse and clear have nothing to hold or release.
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
 * Description :
 * -----------------
 * 报修类型表数据
 */
public class RepairTypeListElement extends BaseElement {
    private final String TAG = "ComplainTypeListElement";
    /**
     * -服务接口的完整地址
     */
    private String mUrl;
    private String mAction;

    /**
     * 不推荐使用，请求中的token取自CacheUtils
     */
    @Deprecated
    private String mToken;

    /**
     * This is the business id sent when setBusPid is never called. A null passed to setBusPid
     * replaces it and is sent as a null value.
     */
    private String busPid = "ddecd2f2-0a92-11e5-b693-000c29a71492";


    public RepairTypeListElement() {
        mAction = "Action.ComplainTypeList" + System.currentTimeMillis();
    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public void setBusPid(String busPid) {
        this.busPid = busPid;
    }

    @Override
    public String getUrl() {
        // generateParams logs this same mUrl. If getUrl has not run first, that log shows null.
        this.mUrl = ConfigUtils.SERVER_IDENTITY + "/incident/getIncidentArchiveCtegory";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("busPid", busPid));
        CacheUtils.addStatParams(params);
        // The token is taken from CacheUtils at build time, and the statistics fields are appended
        // before logging, so the log shows the full request.
        LogUtils.i(TAG, mUrl, params);
        return params;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void parseResponse(String str) {

    }

    @Override
    public void clear() {

    }
}
