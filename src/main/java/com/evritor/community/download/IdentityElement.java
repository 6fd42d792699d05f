/*
 * Fetches the identity records for the cached token from the SERVER_IDENTITY getIDInfo endpoint
 * and keeps them as a RetIdentity in mRetIdentity. parseResponse reads an envelope with code,
 * describe and a data array, while parseListResponse reads a bare JSON array with Gson; each
 * replaces the stored result, which getRet returns and clear releases.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetIdentity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新帅通接人信息
 */
public class IdentityElement extends BaseElement {
    private final String TAG = "Identity";
    @Deprecated
    private String mToken;
    private RetIdentity mRetIdentity;
    private String mUrl;
    private String mAction;

    public IdentityElement() {
        // Unlike the other elements here, the action key has no timestamp, so every instance
        // shares the same key.
        mAction = "Action.Identity";
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    public RetIdentity getRet() {
        return mRetIdentity;
    }

    @Override
    public void clear() {
        // Empties the old result before dropping the reference; a second call does nothing because
        // of the null check.
        if (mRetIdentity != null) {
            mRetIdentity.clear();
            mRetIdentity = null;
        }
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getIDInfo";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(nvps);
        LogUtils.i(TAG, mUrl, nvps);
        return nvps;
    }

    @Override
    public void parseResponse(String responseData) {
        LogUtils.d(TAG, "response:" + responseData);
        try {
            // The result object exists before parsing starts, so a reply that fails to parse still
            // leaves a non-null, partly filled RetIdentity.
            mRetIdentity = new RetIdentity();
            JSONObject obj = new JSONObject(responseData);
            mRetIdentity.setCode(obj.optString("code"));
            mRetIdentity.setDescribe(obj.optString("describe"));
            JSONArray arr = obj.optJSONArray("data");
            // A missing or non-array data field leaves the list unset rather than empty; an empty
            // array gives an empty list.
            if (arr != null) {
                List<RetIdentity.IdentityInfo> list = new ArrayList<RetIdentity.IdentityInfo>();
                // The list is attached before it is filled, so if an element is not an object
                // getJSONObject throws midway and the result keeps the entries read so far, for
                // example two of three.
                mRetIdentity.setList(list);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject temp = arr.getJSONObject(i);
                    if (temp != null) {
                        RetIdentity.IdentityInfo aIdentityInfo = new RetIdentity.IdentityInfo();
                        aIdentityInfo.setVal(temp.optString("val"));
                        aIdentityInfo.setCode(temp.optString("code"));
                        list.add(aIdentityInfo);
                    }
                }
            }
            mRetIdentity.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析物业返回的数据
     */
    public RetIdentity parseListResponse(String responseData) throws JSONException {
        mRetIdentity = new RetIdentity();
        Gson gson = new Gson();
        List<RetIdentity.IdentityInfo> list = gson.fromJson(responseData, new TypeToken<List<RetIdentity.IdentityInfo>>() {
        }.getType());
        mRetIdentity.setList(list);
        return mRetIdentity;
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
