/*
 * Request description for reporting the current pass code. It names the endpoint, builds form
 * pairs of token, user id, pass code and the shared statistics parameters, and ignores the reply.
 */
package com.evritor.community.passphrase;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the server the pass code now shown, so a door reader can check it.
 */
public class PassCodeRefreshElement extends BaseElement {
    private String mAction;
    private String mPassCode;

    public PassCodeRefreshElement() {
        // The creation time makes each instance's action string distinct from earlier ones.
        this.mAction = "Action.PassCodeRefreshElement" + System.currentTimeMillis();
    }

    /**
     * Must be called before generateParams; otherwise the pass code pair carries null.
     */
    public void setParams(String passCode) {
        mPassCode = passCode;
    }

    @Override
    public void parseResponse(String data) {

    }

    @Override
    public String getUrl() {
        return ConfigUtils.SERVER_IDENTITY + "/user/refreshPassCode";
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        // Token and user id are read from the cache each time the pairs are built.
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        pairs.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        pairs.add(new BasicNameValuePair("passCode", mPassCode));
        CacheUtils.addStatParams(pairs);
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
