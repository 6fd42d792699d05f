/*
 * Builds the request for the getAttendeeList path under ConfigUtils.SERVER_IDENTITY for a single
 * subId, which is sent with the cached token and stat parameters. getUrl stores the URL that
 * generateParams passes to LogUtils.i with the parameters. The reply is not kept.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取签到人员列表详情
 */

public class GetMeetPersonListElement extends BaseElement {
    private static final String TAG = "GetMeetPersonListElement";
    private String mAction;
    private String mUrl;
    private String subId;

    public GetMeetPersonListElement() {
        mAction = "Action.CommitLinkmanElement" + System.currentTimeMillis();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String html) {

    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/MeetingSign/getAttendeeList";
        return mUrl;
    }
    public void setSubId(String subId){
        this.subId=subId;
    }
    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        // subId is null until setSubId runs; it is placed before the token.
        listParams.add(new BasicNameValuePair("subId", subId));
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(listParams);
        // The log gets a null URL unless getUrl ran first.
        LogUtils.i(TAG, mUrl,listParams);
        return listParams;
    }
}
