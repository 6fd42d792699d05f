/*
 * Describes the request that submits a space booking. setParams stores ten booking values, getUrl
 * builds the addSpaceSubscribe endpoint, and generateParams sends those values together with the
 * cached project id and token. Unlike ElementSlectTimes it sends no userId. setParams must run
 * before generateParams, or every booking field is sent as null, and getUrl must run first for the
 * log line to show the URL.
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

public class ElementSubMeetRoom extends BaseElement {

    private String mUrl;
    private String mAction;
    private final String TAG = "ElementSubMeetRoom";
    private String spaceId;
    private String selectedTimes;
    private String message;
    private String reminderTime;
    private String bookDate;
    public ElementSubMeetRoom() {
        // Suffixing the creation time in milliseconds keeps the action strings of instances made
        // at different moments apart.
        mAction = "Action.ElementSubMeetRoom" + System.currentTimeMillis();
    }


    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String response) {
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/addSpaceSubscribe";
        return mUrl;
    }


    /**
     * These booking fields are declared here, after getUrl, but setParams sets them and
     * generateParams sends them just like the fields above.
     */
    private String payType;
    private String bookNum;
    private String contactName;

    private String contactTel;

    private String enterpriseId;


    /**
     * Arguments are stored as given, with no checks. All ten are Strings, so swapping two of them
     * compiles and sends each value under the other's name.
     */
    public void setParams(String spaceId,String selectedTimes,String message,String reminderTime,
                          String bookDate,String payType,String bookNum,String contactName,String contactTel,String enterpriseId) {
        this.spaceId = spaceId;
        this.selectedTimes = selectedTimes;
        this.message = message;
        this.reminderTime = reminderTime;
        this.bookDate = bookDate;
        this.payType = payType;
        this.bookNum = bookNum;
        this.contactName = contactName;
        this.contactTel = contactTel;
        this.enterpriseId = enterpriseId;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("spaceId", spaceId));
        params.add(new BasicNameValuePair("selectedTimes", selectedTimes));
        params.add(new BasicNameValuePair("message", message));
        params.add(new BasicNameValuePair("reminderTime", reminderTime));
        params.add(new BasicNameValuePair("bookDate", bookDate));
        params.add(new BasicNameValuePair("payType", payType));
        params.add(new BasicNameValuePair("bookNum", bookNum));
        params.add(new BasicNameValuePair("contactName", contactName));
        params.add(new BasicNameValuePair("contactTel", contactTel));
        params.add(new BasicNameValuePair("enterpriseId", enterpriseId));
        // Stat parameters are added after all booking values and before logging, so the log line
        // shows the complete list.
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
