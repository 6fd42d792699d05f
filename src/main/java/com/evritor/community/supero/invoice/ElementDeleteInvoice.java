/*
 * Sends a delete request for one stored invoice title, identified by the id stored through
 * setParams. The cached session values and the logged-in user's phone number go with it.
 * InvoiceActivityNew sets the id and queues this element; the response and clear hooks are empty.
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

public class ElementDeleteInvoice extends BaseElement {
    private final String TAG = "ElementDeleteInvoice";
    /**
     * Each instance gets a distinct action name from its creation time in milliseconds.
     */
    private String mAction = "Action.ElementDeleteInvoice" + System.currentTimeMillis();

    private String mUrl;
    private String id;

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/electronicReceipt/deleteInvoice";
        return mUrl;
    }

    public void setParams(String id) {
        this.id = id;

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        // The phone number is read from the cached login info, so this step needs login info to be
        // present in the cache.
        params.add(new BasicNameValuePair("tel", CacheUtils.getLoginInfo().getTel()));
        // id is whatever setParams stored last; the activity reuses one instance for every delete,
        // so each call overwrites it.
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
