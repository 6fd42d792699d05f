/*
 * Requests a verification code for an account from the personal server. setParams stores the
 * account and a type, and generateParams sends them as "passStatus" and "passType" with the shared
 * stat parameters and no token. parseResponse records only the code and description in RetGetAuth,
 * which getRet returns until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetGetAuth;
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
 * @Description: 获取验证码
 */
public class CaptchaGainElement extends BaseElement {
    private final String TAG = "CaptchaGain";
    private String mAction;
    private RetGetAuth mRetGetAuth;
    private String mAccount;
    private String mType;
    private String mUrl;

    public CaptchaGainElement() {
        // Timestamp suffix makes the action differ between instances created at different
        // milliseconds.
        mAction = "Action.CaptchaGain" + System.currentTimeMillis();
    }

    public void setParams(String account, String type) {
        mAccount = account;
        mType = type;
    }

    public RetGetAuth getRet() {
        return mRetGetAuth;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/requestCode";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("passStatus", mAccount));
        // The type is passed through as given, with no check on its value.
        params.add(new BasicNameValuePair("passType", mType));
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "params:" + params.toString());
        return params;

    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A fresh result on each parse; a reply that is not a JSON object throws below,
            // leaving code and describe unset and skipping print.
            mRetGetAuth = new RetGetAuth();
            JSONObject result = new JSONObject(response);
            mRetGetAuth.setCode(result.optString("code"));
            mRetGetAuth.setDescribe(result.optString("describe"));
            mRetGetAuth.print();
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
        if (mRetGetAuth != null) {
            // Clears the result's contents, then drops the reference so getRet returns null.
            mRetGetAuth.clear();
            mRetGetAuth = null;
        }
    }

}
