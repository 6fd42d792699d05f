/*
 * Sends a membership-card binding request with the phone number and card id set through setParams,
 * plus the current project id and token from CacheUtils and the shared stat parameters.
 * parseResponse and clear do nothing, so this element keeps no parsed result.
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

public class BindVipCardElement extends BaseElement {
    private final String TAG = "BindVipCardElement";
    private String mAction;
    private String mUrl;
    private String tel;
    private String cardId;

    public BindVipCardElement() {
        // The timestamp suffix makes the action differ between instances created at different
        // milliseconds.
        mAction = "Action.BindVipCardElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/bindMembershipCard";
        return mUrl;
    }

    public void setParams(String tel, String cardId) {
        this.tel = tel;
        this.cardId = cardId;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // projectId and token are read from CacheUtils on each call, so they reflect the cache at
        // request time, not at construction.
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("tel", tel));
        params.add(new BasicNameValuePair("cardId", cardId));
        CacheUtils.addStatParams(params);
        // Utils.getRequest formats mUrl with the params for the log; mUrl is only set by getUrl.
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
