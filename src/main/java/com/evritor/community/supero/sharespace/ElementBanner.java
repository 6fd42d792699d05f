/*
 * Supplies the endpoint, the form parameters and the action string for a request to the
 * recommended space list, filtered by a booking date set through setParams.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 轮播图
 */
public class ElementBanner extends BaseElement {

    private final String TAG = "ElementBanner";
    private String mUrl;
    private String mAction;
    private String bookDate;


    public ElementBanner() {
        // The action string carries the creation time in milliseconds, which gives each instance
        // its own action.
        mAction = "Action.ElementBanner" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // getUrl also stores the URL in mUrl, which generateParams logs; if getUrl has not run
        // first, the log shows null.
        mUrl = ConfigUtils.SERVER_HOME +
                "/shareSpaceApp/getRecommendSpaceList";
        return mUrl;
    }

    public void setParams(String bookDate) {
        this.bookDate = bookDate;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        paramsList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // bookDate stays null until setParams is called.
        paramsList.add(new BasicNameValuePair("bookDate", bookDate));
        // Shared statistics parameters are appended after the request's own pairs.
        CacheUtils.addStatParams(paramsList);
        LogUtils.d(TAG, "request:" + mUrl);
        return paramsList;
    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
