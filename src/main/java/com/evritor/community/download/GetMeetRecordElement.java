/*
 * Sends the subId from setSubId and the cached token, followed by stat parameters, to the
 * getMeetingSignLog path under ConfigUtils.SERVER_IDENTITY. Nothing is logged and the reply is not
 * kept, so clear and parseResponse have nothing to do.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取会议签到记录
 */

public class GetMeetRecordElement extends BaseElement {

    private String mAction;
    private String mUrl;
    private String subId;

    public GetMeetRecordElement() {
        mAction = "Action.GetMeetRecordElement" + System.currentTimeMillis();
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
        mUrl = ConfigUtils.SERVER_IDENTITY + "/MeetingSign/getMeetingSignLog";

        return mUrl;
    }

    /**
     * Call this before generateParams; otherwise the subId pair carries null.
     */
    public void setSubId(String subId){
        this.subId=subId;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("subId", subId));
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(listParams);
        return listParams;
    }
}
