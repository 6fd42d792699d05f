/*
 * Registers the device's push client id with the push server, sending the user id, device and app
 * details along with the shared stat parameters. Callers set the user id with setFixedParams and
 * the client id with setParams before generateParams runs. The reply carries only a code and a
 * description, which parseResponse stores in mRetBindPushId for getRet until clear releases it.
 */
package com.evritor.community.download;

import android.os.Build;

import com.evritor.community.data.RetBindPushId;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 绑定推送Id
 */
public class BindPushIdElement extends BaseElement {
    private final String TAG = "BindPushIdElement";
    private RetBindPushId mRetBindPushId;
    private String mAction;
    private String mId;
    private String mCid;
    @Deprecated
    private String mToken;
    private String mUrl;
    private String osVersion;
    private String version;

    public BindPushIdElement() {
        // Fixed action, unlike the elements that append a timestamp, so all instances report the
        // same value.
        mAction = "Action.BindPushId";
    }

    public void setFixedParams(String id, String token) {
        mId = id;
        mToken = token;
    }

    public void setParams(String cid) {
        mCid = cid;
    }

    public RetBindPushId getRet() {
        return mRetBindPushId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PUSH + "/personalCenter/updateMobileInfo";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // mCid and mId go in as stored; if setParams or setFixedParams was not called, these pairs
        // carry null values.
        params.add(new BasicNameValuePair("cid", mCid));
        params.add(new BasicNameValuePair("objectId", mId));
        // Token and app version are read from CacheUtils at each call, not from fields.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // "1" for os and "C3" for clientType are fixed literals; osVersion is the Android release
        // string from Build.VERSION.RELEASE.
        params.add(new BasicNameValuePair("os", "1"));
        params.add(new BasicNameValuePair("osVersion", Build.VERSION.RELEASE));
        params.add(new BasicNameValuePair("version", CacheUtils.getAppVersion()));
        params.add(new BasicNameValuePair("clientType", "C3"));
        // macId takes whatever device id CacheUtils currently holds.
        params.add(new BasicNameValuePair("macId", CacheUtils.getDeviceID()));
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);
        return params;

    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // Fresh result on each parse; a reply that is not a JSON object throws in the
            // constructor below, leaving code and describe unset and print skipped.
            mRetBindPushId = new RetBindPushId();
            JSONObject result = new JSONObject(response);
            mRetBindPushId.setCode(result.optString("code"));
            mRetBindPushId.setDescribe(result.optString("describe"));
            mRetBindPushId.print();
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
        if (mRetBindPushId != null) {
            mRetBindPushId.clear();
            mRetBindPushId = null;
        }
    }
}
