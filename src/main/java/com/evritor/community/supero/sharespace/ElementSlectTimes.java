/*
 * Describes one request for the bookable time slots of a space on a date. setParams stores the
 * space id and date, getUrl builds the endpoint under ConfigUtils.SERVER_HOME, and generateParams
 * packs those values with the cached user, token and project ids. Call setParams and getUrl before
 * generateParams so the fields and the logged URL are filled.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预定会议室时间段选择
 */

public class ElementSlectTimes extends BaseElement {

    private String mUrl;
    private String mAction;
    private final String TAG = "ElementSlectTimes";
    private String spaceId;
    private String bookDate;
    public ElementSlectTimes() {
        // The creation time in milliseconds is appended, so instances created at different
        // milliseconds get different action strings.
        mAction = "Action.ElementSlectTimes" + System.currentTimeMillis();
    }


    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/getSpaceTimeSelectList";
        return mUrl;
    }


    public void setParams(String spaceId,String bookDate) {
        this.spaceId = spaceId;
        this.bookDate = bookDate;

    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("spaceId", spaceId));
        params.add(new BasicNameValuePair("bookDate", bookDate));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        // mUrl is only assigned in getUrl, so this log shows whatever URL getUrl last stored, or
        // null if getUrl has not run yet.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
