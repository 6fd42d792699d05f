/*
 * Requests one page of news items of a given type for the current project from the home server.
 * setParams stores the page index, page size and news type as strings, and generateParams adds the
 * cached project id and token plus the statistics fields. No reply is decoded here, so
 * parseResponse and clear keep no state.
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

/**
 * 按类型分页获取资讯列表
 */
public class ServiceListNewElement extends BaseElement {
    private final String TAG = "ServiceListNewElement";
    private String mUrl;
    private String mAction;
    private String pageIndex;
    private String pageSize;
    private String newsType;
    public ServiceListNewElement() {
        // The action name carries the creation time in milliseconds, so elements made at different
        // times differ.
        mAction = "Action.ServiceListNewElement" + System.currentTimeMillis();
    }
    @Override
    public String getUrl() {
        // The address is recomputed from SERVER_HOME each call.
        this.mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/getNewsListByType";
        return mUrl;
    }
    /**
     * Values are sent exactly as given and are not checked. A null becomes a field with a null
     * value.
     */
    public void setParams(String pageIndex, String pageSize, String newsType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.newsType = newsType;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The project id and token are read from CacheUtils at build time, before the paging
        // fields.
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("newsType", newsType));
        CacheUtils.addStatParams(params);
        // mUrl in this log is null unless getUrl was called first.
        LogUtils.d(TAG, "request:"+Utils.getRequest(mUrl, params));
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
