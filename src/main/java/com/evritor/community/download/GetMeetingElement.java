/*
 * Sends the subId given to setSubId and the cached token, with stat parameters, to the getMeeting
 * path under ConfigUtils.SERVER_IDENTITY. Nothing is logged and the reply is not stored.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *获取会议详情
 */

public class GetMeetingElement extends BaseElement{
    private String mAction;
    private String mUrl;
    private String subId;

    public   GetMeetingElement(){
        mAction = "Action.GetMeetingElement"+System.currentTimeMillis();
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
        mUrl = ConfigUtils.SERVER_IDENTITY+"/MeetingSign/getMeeting";
        return mUrl;
    }
    public void setSubId(String subId){
        this.subId=subId;
    }

    @Override
    public List<NameValuePair> generateParams() {

        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        // subId comes first, then the token, then the pairs that CacheUtils.addStatParams appends.
        listParams.add(new BasicNameValuePair("subId", subId));
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(listParams);
        return listParams;
    }
}
