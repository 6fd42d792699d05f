/*
 * Describes a request to the property-list path on ConfigUtils.SERVER_HOME that needs no caller
 * input: generateParams sends only the token plus shared stat params, and getAction returns a
 * time-stamped action name. Response parsing and clearing are empty.
 */
package com.evritor.community.individuation.ehouse.element;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElementTotalPrice extends BaseElement {

    private final String TAG = "ElementTotalPrice";

    private String mAction;

    public ElementTotalPrice() {
        this.mAction = "Action.ElementTotalPrice" + System.currentTimeMillis();
    }


    private String mUrl;

    @Override
    public String getUrl() {
        // mUrl is rebuilt on every call and read by the log in generateParams, so the log shows
        // null until this has run.
        mUrl = ConfigUtils.SERVER_HOME + "propertyBill/getAppPropertyList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        // No setParams exists; the token is read from CacheUtils at the moment params are built,
        // so it reflects the current login.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        // only the url is logged, the params carry the token
        LogUtils.d(TAG, "request:" + mUrl);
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
