/*
 * Supplies the endpoint, the action string and the paged form parameters for the desk list request
 * that ChooseDeskActivity queues. setParams must be called before each request, because
 * generateParams reads the stored page, size and id.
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
 * 选择会议桌
 */

public class ElementChooseDesk extends BaseElement {

    private final String TAG = "ElementReserveDesk";
    private String mUrl;
    private String mAction;
    private String pageIndex;
    private String pageSize;
    private String id;

    public ElementChooseDesk() {
        // Appending the creation time keeps the action distinct per instance; ChooseDeskActivity
        // cancels its pending requests by this element in onDestroy.
        mAction = "Action.ElementChooseDesk" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME +
                "/shareSpace/getDeskList";
        return mUrl;
    }

    /**
     * All three values are strings; ChooseDeskActivity converts its int page number and page size
     * with String.valueOf before calling.
     */
    public void setParams(String pageIndex, String pageSize, String id) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.id = id;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("pageIndex", pageIndex));
        paramsList.add(new BasicNameValuePair("pageSize", pageSize));
        // Project id and token are read from CacheUtils when the parameters are built, not when
        // setParams runs.
        paramsList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        paramsList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        paramsList.add(new BasicNameValuePair("id", id));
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
