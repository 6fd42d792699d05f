/*
 * setSubId stores the subId, and generateParams sends it with the cached token and stat parameters
 * to the getMeetingSignQr path under ConfigUtils.SERVER_IDENTITY. The reply body is neither logged
 * nor kept.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取签到二维码
 */

public class GetMeetSignQRCodeElement extends BaseElement {

    private String mAction;
    private String mUrl;
    private String subId;

    public GetMeetSignQRCodeElement() {
        mAction = "Action.GetMeetSignQRCodeElement" + System.currentTimeMillis();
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
        mUrl = ConfigUtils.SERVER_IDENTITY + "/MeetingSign/getMeetingSignQr";
        return mUrl;
    }

    /**
     * If this is skipped, subId stays null and generateParams sends that null as the value.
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
