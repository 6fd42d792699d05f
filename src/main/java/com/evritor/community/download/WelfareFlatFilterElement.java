/*
 * Requests the house filter options, sending only the cached token and stat parameters. The reply
 * is neither parsed nor kept by this element.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 福利房筛选
 */
public class WelfareFlatFilterElement extends BaseElement {

    private String mUrl;

    /**
     * The creation time in milliseconds is appended, so instances built at different milliseconds
     * get different actions.
     */
    private String mAction = "Action.WelfareFlatFilterElement" + System.currentTimeMillis();


    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/house/filter";

        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String res) {

    }

    @Override
    public String getAction() {
        return mAction;
    }
}
