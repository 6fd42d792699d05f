/*
 * Requests the project tree from the identity server with the same token, client type, app version
 * and app code parameters as AreaElement. parseResponse and clear are empty, so the reply is not
 * parsed or stored here. The token and version that are sent come from CacheUtils at call time.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BuildingCertificationElement extends BaseElement {
    private final String TAG = "BuildingCertificationElement";
    private String mAction;
    @Deprecated
    private String mToken;
    private String mUrl;

    private String version;

    public BuildingCertificationElement() {
        // Timestamp suffix makes the action differ between instances created at different
        // milliseconds.
        mAction = "Action.BuildingCertification" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/dataSync/getProjectTree";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Reads the token and app version from CacheUtils on each call; "C3" and "APPC01" are
        // fixed literals.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("cType", "C3"));
        params.add(new BasicNameValuePair("cVersion", CacheUtils.getAppVersion()));
        params.add(new BasicNameValuePair("appCode", "APPC01"));
        CacheUtils.addStatParams(params);
        // mUrl is null here unless getUrl was called first.
        LogUtils.i(TAG, mUrl, params);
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
