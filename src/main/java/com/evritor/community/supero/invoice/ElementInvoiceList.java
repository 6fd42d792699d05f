/*
 * Requests one page of the user's invoice titles, using the page index and size strings stored
 * through setParams together with the cached project id, token and user id. InvoiceActivityNew
 * owns one instance and calls setParams before each load. It parses the JSON array response in its
 * own listener, so parseResponse and clear stay empty here.
 */
package com.evritor.community.supero.invoice;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElementInvoiceList extends BaseElement {
    private final String TAG = "ElementInvoiceList";
    /**
     * The creation time is appended so each instance has its own action name.
     */
    private String mAction = "Action.ElementInvoiceList" + System.currentTimeMillis();

    private String mUrl;
    private String pageIndex;
    private String pageSize;
    private String id;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/getInvoiceList";
        return mUrl;
    }

    /**
     * All three values are strings; the activity passes page numbers starting at 1, a size of 10
     * and an empty id.
     */
    public void setParams(String pageIndex, String pageSize, String id) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.id = id;

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("pageIndex", pageIndex));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        // The id pair is always added, so an empty id is sent as an empty value rather than being
        // omitted.
        params.add(new BasicNameValuePair("id", id));


        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String response) {

    }
}
