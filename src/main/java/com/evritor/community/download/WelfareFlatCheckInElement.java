/*
 * Builds a sign-up request for a room, sending the cached token, roomId, userPhone and userName
 * with stat parameters to the house review path. It parses nothing and keeps no result.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 福利房报名
 */
public class WelfareFlatCheckInElement extends BaseElement {

    /**
     * The creation time in milliseconds is appended, so instances built at different milliseconds
     * report distinct actions that differ only in that numeric suffix.
     */
    private String mAction = "Action.WelfareFlatCheckInElement" + System.currentTimeMillis();
    private String mUrl;
    private String roomId;
    private String userPhone;
    private String userName;


    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/house/review";

        return mUrl;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // A field whose setter was never called is sent as a pair with a null value.
        params.add(new BasicNameValuePair("roomId", roomId));
        params.add(new BasicNameValuePair("userPhone", userPhone));
        params.add(new BasicNameValuePair("userName", userName));

        CacheUtils.addStatParams(params);

        return params;
    }

    /**
     * No result is held, so there is nothing to release.
     */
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
