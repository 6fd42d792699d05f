/*
 * Builds the request that applies for an invoice for a booking. It sends the cached token, the id
 * given to setmSubId, the cached user id and the stat params to the receipt address. Its address
 * is built on the HTTPS server base, not the subscribe base the other elements use. parseResponse
 * and clear are empty, so the reply is not read or kept.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SubscribeInvoiceUrlElement extends BaseElement {
    private String mAction;
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mSubId;

    public SubscribeInvoiceUrlElement(){
        mAction = "Action.SubscribeConfirmElement" + System.currentTimeMillis();
    }

    public void setmSubId(String mSubId){
        this.mSubId = mSubId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HTTPS+ "/shsm-action/sm/receipt/addReceiptApply";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("subId", mSubId));
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        CacheUtils.addStatParams(params);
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
