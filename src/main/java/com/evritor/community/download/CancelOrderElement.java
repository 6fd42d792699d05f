/*
 * Cancels an order on the identity server by sub id, sending the cached token with the shared stat
 * parameters. setParams stores the id before generateParams runs. parseResponse reads only the
 * code and description into a new RetCancelOrder, which getRet returns and clear releases.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetCancelOrder;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrderElement extends BaseElement {
    private final String TAG = "CancelOrder";
    private RetCancelOrder mRetCancelOrder;
    private String mAction;
    private String mSubId;
    @Deprecated
    private String mToken;
    private String mUrl;

    public CancelOrderElement() {
        // Timestamp suffix makes the action differ between instances created at different
        // milliseconds.
        mAction = "Action.CancelOrder" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    public void setParams(String subId) {
        mSubId = subId;
    }

    public RetCancelOrder getRet() {
        return mRetCancelOrder;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/cancelOrder";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // mSubId is sent as stored, so the pair carries null if setParams was not called.
        params.add(new BasicNameValuePair("subId", mSubId));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;

    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A new result on each parse; if the reply is not a JSON object the constructor below
            // throws, leaving code and describe unset and skipping print.
            mRetCancelOrder = new RetCancelOrder();
            JSONObject result = new JSONObject(response);
            // optString gives "" for a missing key, so a reply without "code" still yields a
            // non-null code.
            mRetCancelOrder.setCode(result.optString("code"));
            mRetCancelOrder.setDescribe(result.optString("describe"));
            mRetCancelOrder.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        if (mRetCancelOrder != null) {
            // Clears the result's contents, then drops the reference so getRet returns null.
            mRetCancelOrder.clear();
            mRetCancelOrder = null;
        }
    }
}
