/*
 * Describes one paged request for the home page list: setParams stores the page index and size,
 * getUrl builds the endpoint from ConfigUtils.SERVER_HOME, and generateParams joins them with the
 * cached project id, token and stat params. Responses are not read here, since parseResponse and
 * clear do nothing.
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

public class HomeListNewElement extends BaseElement {
    private final String TAG = "HomeListNewElement";
    private String mUrl;
    private String mAction;
    private String pageIndex;
    private String pageSize;

    public HomeListNewElement() {
        // The action key ends in the creation time in milliseconds, so instances made at different
        // moments carry distinct keys.
        mAction = "Action.HomeListNewElement" + System.currentTimeMillis();
    }

    @Override
    public void parseResponse(String responseData) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/home/getNewHomePageList";
        return mUrl;
    }

    @Override
    public void clear() {

    }

    public void setParams(String pageIndex, String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        CacheUtils.addStatParams(params);
        // mUrl is assigned only in getUrl, so the logged request shows the URL only when getUrl
        // ran before this.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
