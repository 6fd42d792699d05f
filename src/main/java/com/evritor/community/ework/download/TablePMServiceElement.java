/*
 * Fetches the customer service phone and PM values, sending only the token and stat params. It
 * then copies three string fields of the JSON reply into a RetTablePMService. Calls follow the
 * sibling elements: generateParams and getUrl build the request, parseResponseData reads the
 * reply, getRet returns the result and clear releases it.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework.data.RetTablePMService;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TablePMServiceElement extends BaseElement {
    private final String TAG = "TablePMService";
    private RetTablePMService mRet;
    @Deprecated
    private String mToken;

    private String mAction;
    private String mUrl;

    public TablePMServiceElement() {
        // The time suffix separates instances made at different milliseconds.
        mAction = "Action.TablePMService" + System.currentTimeMillis();
    }

    @Deprecated public void setFixedParams(String token) {
        mToken = token;
    }

    public RetTablePMService getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getCustomerTelPmValue";
        return mUrl;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // Only the cached token and whatever addStatParams appends are sent. No per-call
        // parameters exist.
        nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(nameValuePairs);
        return nameValuePairs;
    }

    public void parseResponseData(String responseData) {
        LogUtils.d(TAG, "response:" + responseData);

        mRet = new RetTablePMService();
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            // optString returns its default for a missing key instead of throwing, so an absent
            // field never stops the other two from being set.
            mRet.setIndoor(jsonObject.optString("indoor"));
            mRet.setOutdoor(jsonObject.optString("outdoor"));
            mRet.setServicetel(jsonObject.optString("servicetel"));
        }catch (JSONException error){
            error.printStackTrace();
        }
        mRet.print();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // mRet is nulled, so getRet returns null until the next parse.
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}
