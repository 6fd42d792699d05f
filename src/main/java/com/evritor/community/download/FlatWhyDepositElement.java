/*
 * Builds a request to the flat server's housePayReason endpoint that carries only the cached token
 * and the shared stat parameters. Nothing is parsed, because parseResponseData only logs the reply
 * and there is no result getter.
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

public class FlatWhyDepositElement extends BaseElement {

    private final String TAG = "FlatWhyDeposit";
    private String mUrl;
    private String mAction;

    /**
     * @deprecated
     */
    private String mToken;

    /**
     * @param token
     * @deprecated
     */
    public void setFixedParams(String token) {
        // The token is stored only, and generateParams sends the token from CacheUtils instead.
        mToken = token;
    }

    public FlatWhyDepositElement() {
        super();
        mAction = "Action.FlatWhyDeposit" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FLAT + "/house/housePayReason";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        nameValuePair.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        CacheUtils.addStatParams(nameValuePair);
        // The log uses mUrl from getUrl, so getUrl must be called first for the line to show the
        // URL.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePair));
        return nameValuePair;
    }

    @Override
    public void parseResponse(String string) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    public void parseResponseData(String ret) {
        LogUtils.d(TAG, "response:" + ret);
    }
}
