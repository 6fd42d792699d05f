/*
 * Describes a request for the current user's QR-code status and activity. generateParams reads
 * both the token and the user id from CacheUtils at call time. The request log reads mUrl, so
 * getUrl must come before generateParams for the logged request to carry the URL. parseResponse
 * leaves the reply untouched.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PassCodeActivitiesElement extends BaseElement {
    private final String TAG = "PassAreaElement";

    private String mAction;
    private String mUrl;

    public PassCodeActivitiesElement() {
        // Each element's action name includes its creation time in milliseconds.
        this.mAction = "Action.PassCodeActivitiesElement" + System.currentTimeMillis();
    }

    @Override
    public void parseResponse(String data) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY+"/user/getUserQrStatusAndActivity";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The user id has no setter and always comes from the cache, so it follows whichever user
        // is cached when the request is built.
        pairs.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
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
