/*
 * Builds a paged request for the getBindCardList path under ConfigUtils.SERVER_HOME. The project
 * id and token come from CacheUtils, and the page values come from setParams. getUrl stores the
 * URL in mUrl, which generateParams writes to the debug log, so call getUrl first for the log to
 * show it. parseResponse keeps nothing from the reply.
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

public class GetBindCardListElement extends BaseElement {
    private String mAction;
    private String mUrl;
    private final String TAG = "GetBindCardListElement";
    private String pageIndex;
    private String pageSize;

    public GetBindCardListElement() {
        mAction = "Action.GetBindCardListElement" + System.currentTimeMillis();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String html) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/getBindCardList";
        return mUrl;
    }

    /**
     * Both values are strings passed through unchanged; if setParams never runs, the page pairs
     * carry null values.
     */
    public void setParams(String pageIndex, String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        listParams.add(new BasicNameValuePair("pageIndex", pageIndex));
        listParams.add(new BasicNameValuePair("pageSize", pageSize));
        CacheUtils.addStatParams(listParams);
        // mUrl is null here until getUrl has run at least once.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, listParams));
        return listParams;
    }

}
