/*
 * Saves meeting attendees on the identity server. setSubId and setParams supply the id, the title
 * and the attendee data, and generateParams sends them with the token and the stat params. The
 * reply is not parsed.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommitLinkmanElement extends BaseElement {

    /**
     * The timestamp suffix gives each instance its own action string.
     */
    private String mAction = "Action.CommitLinkmanElement" + System.currentTimeMillis();//默认值

    private String mUrl;
    private String subId;
    private String meetTheme;
    private String linkmanData;

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setParams(String meetTheme, String linkmanData) {
        this.meetTheme = meetTheme;
        this.linkmanData = linkmanData;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/MeetingSign/saveAttendees";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Here the token follows the fields instead of leading them.
        params.add(new BasicNameValuePair("subId", subId));
        // meetTheme is sent as title and linkmanData as attendeesData, both unchanged.
        params.add(new BasicNameValuePair("title", meetTheme));
        params.add(new BasicNameValuePair("attendeesData", linkmanData));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String data) {

    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

}
