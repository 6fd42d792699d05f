/*
 * Builds the request for the personal server's account-info endpoint and turns its JSON reply into
 * a RetAccountInfo. The caller first stores the user id and token with setFixedParams; getUrl then
 * sets mUrl, and generateParams packs both values with the shared stat parameters. parseResponse
 * fills mRetAccountInfo, which getRet hands out until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetAccountInfo;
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
 * @Description: 获取账户基本信息
 */
@Deprecated
public class AccountInfoElement extends BaseElement {
    private final String TAG = "AccountInfo";
    private RetAccountInfo mRetAccountInfo;
    /**
     * Fixed action name, so every instance returns the same value from getAction.
     */
    private String mAction = "Action.AccountInfo";
    private String mId;
    private String mToken;
    private String mUrl;

    public void setFixedParams(String id, String token) {
        mId = id;
        mToken = token;
    }

    public RetAccountInfo getRet() {
        return mRetAccountInfo;
    }

    @Override
    public String getUrl() {
        // mUrl is only assigned here, so generateParams logs it as null unless getUrl has run
        // first.
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/accountInfo";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", mId));
        params.add(new BasicNameValuePair("token", mToken));
        CacheUtils.addStatParams(params);
        LogUtils.i(TAG, mUrl, params);
        return params;

    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
        try {
            // A new result is made on each parse, so even a failed parse replaces the earlier one
            // with a partly filled result.
            mRetAccountInfo = new RetAccountInfo();
            JSONObject result = new JSONObject(response);
            mRetAccountInfo.setCode(result.optString("code"));
            mRetAccountInfo.setDescribe(result.optString("describe"));
            // getJSONObject throws JSONException when "data" is absent or not an object; the catch
            // below then leaves only code and describe set and skips print.
            JSONObject accountInfo = result.getJSONObject("data");
            if (accountInfo != null) {
                RetAccountInfo.AccountInfo mAccountInfo = new RetAccountInfo.AccountInfo();
                mRetAccountInfo.setAccountInfo(mAccountInfo);
                // optString yields an empty string for a missing key, so absent fields become ""
                // rather than null.
                mAccountInfo.setUserId(accountInfo.optString("userId"));
                mAccountInfo.setSysAccount(accountInfo.optString("sysAccount"));
                mAccountInfo.setTel(accountInfo.optString("tel"));
                mAccountInfo.setPEmail(accountInfo.optString("pEmail"));
                mAccountInfo.setCEmail(accountInfo.optString("cEmail"));
            }
            mRetAccountInfo.print();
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
        if (mRetAccountInfo != null) {
            // Lets RetAccountInfo drop its own contents before the reference goes; getRet returns
            // null afterwards.
            mRetAccountInfo.clear();
            mRetAccountInfo = null;
        }
    }
}
