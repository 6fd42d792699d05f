/*
 * Checks a code against the login server's card package path, using the same request and parse
 * flow as the account code check but also sending the cached token. setParams supplies the account
 * and the code, which are sent as passStatus and num. parseResponse keeps only code and describe
 * in a RetVerifyAuth, which getRet returns until clear drops it.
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

public class VerifyCardAuthElement extends BaseElement {

    private final String TAG = "VerifyCardAuthElement";

    private RetVerifyAuth mRetVerifyAuth;
    private String mAccount;
    private String mCode;
    private String mUrl;
    /**
     * The action string is fixed, so all instances report the same action.
     */
    private String mAction = "Action.VerifyCardAuthElement";

    public void setParams(String account, String code) {
        mAccount = account;
        mCode = code;
    }

    public RetVerifyAuth getRet() {
        return mRetVerifyAuth;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_LOGIN + "/cardPackage/checkCode";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("passStatus", mAccount));
        params.add(new BasicNameValuePair("num", mCode));
        // The token is read from CacheUtils when the params are built, so it reflects the cached
        // value at send time.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        CacheUtils.addStatParams(params);

        // Logs the full list, token included.
        LogUtils.d(TAG, "params:" + params.toString());
        return params;
    }

    @Override
    public void parseResponse(String res) {
        LogUtils.d(TAG, "response:" + res);
        try {
            // Created before parsing, so malformed JSON still leaves a non-null, empty result and
            // print is skipped.
            mRetVerifyAuth = new RetVerifyAuth();
            JSONObject resultJson = new JSONObject(res);
            mRetVerifyAuth.setCode(resultJson.optString("code"));
            mRetVerifyAuth.setDescribe(resultJson.optString("describe"));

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
            mRetVerifyAuth.clear();
            // After clear, getRet returns null until parseResponse runs again.
            mRetVerifyAuth = null;
        }
    }
}
