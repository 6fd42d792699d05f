/*
 * Checks a verification code for an account against the personal server. setParams stores the
 * account and code, and generateParams sends them with the shared stat parameters and no token.
 * parseResponse reads only the code and description into RetVerifyAuth, which getRet returns until
 * clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetVerifyAuth;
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
 * @Description: 验证码校验
 */
public class CaptchaCheckElement extends BaseElement {
    private final String TAG = "CaptchaCheck";
    private RetVerifyAuth mRetVerifyAuth;
    private String mAction;
    private String mAccount;
    private String mCode;
    private String mUrl;

    public CaptchaCheckElement() {
        // Timestamp suffix makes the action differ between instances created at different
        // milliseconds.
        mAction = "Action.CaptchaCheck" + System.currentTimeMillis();
    }

    public void setParams(String account, String code) {
        mAccount = account;
        mCode = code;
    }

    public RetVerifyAuth getRet() {
        return mRetVerifyAuth;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/user/checkCode";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The account goes under "passStatus" and the entered code under "num"; CaptchaGainElement
        // sends the account under the same "passStatus" key.
        params.add(new BasicNameValuePair("passStatus", mAccount));
        params.add(new BasicNameValuePair("num", mCode));
        CacheUtils.addStatParams(params);
        // Logs the full parameter list, entered code included.
        LogUtils.d(TAG, "params:" + params.toString());
        return params;

    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A fresh result on each parse; a reply that is not a JSON object throws below,
            // leaving code and describe unset and skipping print.
            mRetVerifyAuth = new RetVerifyAuth();
            JSONObject result = new JSONObject(response);
            mRetVerifyAuth.setCode(result.optString("code"));
            mRetVerifyAuth.setDescribe(result.optString("describe"));
            mRetVerifyAuth.print();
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
        if (mRetVerifyAuth != null) {
            // Clears the result's contents, then drops the reference so getRet returns null.
            mRetVerifyAuth.clear();
            mRetVerifyAuth = null;
        }
    }
}
