package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Builds the request that confirms a booking. It sends the cached token, the id given to setmSubId
 * and the stat params to the confirm address. parseResponse and clear are empty, so the reply is
 * not read and nothing is kept after the call.
 */
public class SubscribeConfirmElement extends BaseElement {
    private String mAction;
    private String mUrl;
    @Deprecated
    private String mToken;
    private String mSubId;

    public SubscribeConfirmElement(){
        mAction = "Action.SubscribeConfirmElement" + System.currentTimeMillis();
    }

    public void setmSubId(String mSubId){
        this.mSubId = mSubId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_SUBSCRIBE+ "/subscribe/confirmSubscribe";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // mSubId stays null if setmSubId was not called before the params are built.
        params.add(new BasicNameValuePair("subId", mSubId));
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
