/*
 * Builds a request for the jump-page list of one position within the cached project. The caller
 * supplies positionId through setParams before generateParams runs, and the token and projectId
 * are read from CacheUtils at that moment. getUrl sets mUrl, which the request log reads, so it
 * should be called first. The reply is not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PassCodeJumpElement extends  BaseElement{
    private final String TAG = "PassCodeJumpElement";

    private String positionId;
    private String mAction;
    private String mUrl;

    public PassCodeJumpElement() {
        // The action name ends in the creation time in milliseconds.
        this.mAction = "Action.PassCodeJumpElement" + System.currentTimeMillis();
    }

    @Override
    public void parseResponse(String data) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME+"/BaseData/getJumpPageListByIdForApp";
        return mUrl;
    }

    public void setParams(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        pairs.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        // This value is read from the field when the pairs are built, so setParams has to run
        // before this method.
        pairs.add(new BasicNameValuePair("positionId", positionId));
        CacheUtils.addStatParams(pairs);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, pairs));
        return pairs;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
