/*
 * Describes a request to the identity server for the pass-authorization list, sending only the
 * cached token and the shared stat parameters. getUrl stores the endpoint in mUrl, and
 * generateParams passes that field to the request log, so calling getUrl first makes the log carry
 * the address. The reply is not parsed here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PassAreaElement extends BaseElement {
    private final String TAG = "PassAreaElement";

    private String mAction;
    @Deprecated
    private String mToken;
    private String mUrl;

    public PassAreaElement() {
        // The action name carries the construction time in milliseconds to tell requests apart.
        this.mAction = "Action.PassArea" + System.currentTimeMillis();
    }


    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    @Override
    public void parseResponse(String data) {
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY+"/pass/getAuthsList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(pairs);
        LogUtils.i(TAG, mUrl,pairs);
        return pairs;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }
}
