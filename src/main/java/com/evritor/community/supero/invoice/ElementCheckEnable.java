/*
 * Describes a request that asks the server whether electronic receipts are enabled, for the shared
 * BaseElement request flow. It sends only the cached project id, token, user id and the shared
 * statistics fields. parseResponse is empty, so nothing from the reply is kept here.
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

/**
 * 发票判断是否开启电子发票功能
 */
public class ElementCheckEnable extends BaseElement {
    private final String TAG = "ElementCheckEnable";

    private String mUrl;

    private String mAction;

    public ElementCheckEnable() {
        // The action string ends with the creation time in milliseconds, so it differs between
        // instances.
        this.mAction = "Action.ElementCheckEnable" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/checkReceiptEnableStatus";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));

        CacheUtils.addStatParams(params);
        // mUrl is set only in getUrl, so this log shows a null URL if getUrl has not run first.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String response) {

    }


    @Override
    public void clear() {

    }

    @Override
    public String getAction() {
        return mAction;
    }

}
