/*
 * Describes the request for the news tab titles. It posts to the public dictionary endpoint for
 * the "ACT_NEWS" entries, along with the project id, session token and shared stat parameters. The
 * activity parses the reply in its own listener.
 */
package com.evritor.community.supero.topline;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TopLineNewsElement extends BaseElement {

    private final String TAG = "TopLineNewsElement";
    private String mUrl;
    private String mAction;

    public TopLineNewsElement() {
        this.mAction = "Action.TopLineNewsElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // The URL is stored as well as returned so that generateParams can log the last URL built.
        this.mUrl = ConfigUtils.SERVER_HOME + "/util/getPubDict";
        return this.mUrl;
    }

    @Override
    public void parseResponse(String responseData) {
        
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> list = new ArrayList();
        list.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        list.add(new BasicNameValuePair("code", "ACT_NEWS"));
        CacheUtils.addStatParams(list);
        // Only the URL is logged; the parameters carry the session token
        LogUtils.d(TAG, "request:" + mUrl);
        return list;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }
}
