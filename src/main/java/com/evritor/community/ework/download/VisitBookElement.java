/*
 * Sends a visitor booking to the addVisitor endpoint: visitor count, date, time, name and phone.
 * The caller fills these fields with setParams before generateParams builds the request. On reply,
 * parseResponseData only logs the body and creates a RetBase tagged with this element's TAG.
 * Nothing from the reply content is decoded into the result.
 */
package com.evritor.community.ework.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VisitBookElement extends BaseElement {
    private final String TAG = "VisitBook";
    private RetBase mRet;
    @Deprecated
    private String mToken;
    private String visitorNum;
    private String visitorDate;
    private String visitorTime;
    private String userName;
    private String phone;
    private String mAction;
    private String mUrl;
    public VisitBookElement() {
        mAction = "Action.VisitBook" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * The argument order here is count, date, time, name, phone, while generateParams sends name
     * and phone first. Swapped arguments are sent under the wrong keys without any check, since
     * all five are plain strings.
     */
    public void setParams(String visitorNum, String visitorDate,String visitorTime, String userName, String phone) {
        this.userName = userName;
        this.phone = phone;
        this.visitorNum = visitorNum;
        this.visitorDate = visitorDate;
        this.visitorTime = visitorTime;
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/addVisitor";
        return mUrl;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // The token is read from CacheUtils when the list is built. Any field not set through
        // setParams is sent with a null value.
        nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nameValuePairs.add(new BasicNameValuePair("userName", userName));
        nameValuePairs.add(new BasicNameValuePair("phone", phone));
        nameValuePairs.add(new BasicNameValuePair("visitorNum", visitorNum));
        nameValuePairs.add(new BasicNameValuePair("visitorDate", visitorDate));
        nameValuePairs.add(new BasicNameValuePair("visitorTime", visitorTime));
        CacheUtils.addStatParams(nameValuePairs);
        return nameValuePairs;
    }

    public void parseResponseData(String responseData) {
        LogUtils.d(TAG, "response:" + responseData);
        // A fresh RetBase replaces any earlier one on every call, whatever the body contains.
        mRet = new RetBase(TAG);
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // Nulls mRet, so getRet returns null until parseResponseData runs again.
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}
