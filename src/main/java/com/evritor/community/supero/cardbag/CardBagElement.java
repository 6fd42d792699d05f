/*
 * Describes the request for the bound card count. The URL is the server home plus a fixed path,
 * and the parameters carry the cached project id and token followed by the shared stat parameters.
 * parseResponse and clear do nothing, because the activity reads the raw response string in its
 * own listener.
 */
package com.evritor.community.supero.cardbag;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CardBagElement extends BaseElement {
    private final String TAG = "CardBagElement";
    private String mAction;
    private String mUrl;

    public CardBagElement() {
        // The creation time in milliseconds makes the action string differ between instances,
        // unless two are created in the same millisecond.
        mAction = "Action.CardBagElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // getUrl also stores the URL in mUrl, and generateParams logs with mUrl, so the logged URL
        // is null until getUrl has run once.
        mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/getBindCardCount";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        // The stat parameters are appended after projectId and token, so these two always come
        // first.
        CacheUtils.addStatParams(params);

        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));

        return params;
    }

    @Override
    public void parseResponse(String response) {

    }

    @Override
    public void clear() {

    }

    @Override
    public String getAction() {
        return mAction;
    }
}
