/*
 * Requests a user's personal profile and parses the reply into a RetPersonalInfo. That object
 * holds the response code, the description and a nested PersonalInfo. setFixedParams supplies the
 * user id, getUrl records and logs the endpoint, and generateParams sends the id together with the
 * cached token. parseResponse fills the result that getRet returns until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class PersonInfoElement extends BaseElement {

    private final String TAG = "PersonInfo";

    private String mAction;

    private String mId;
    @Deprecated
    private String mToken;
    private String mUrl;

    private RetPersonalInfo mRetPersonalInfo;

    public PersonInfoElement() {
        this.mAction = "Action.PersonInfo" + System.currentTimeMillis();
    }

    /**
     * The id given here becomes the userId request parameter.
     */
    public void setFixedParams(String id, String token) {
        this.mId = id;
        this.mToken = token;
    }

    public RetPersonalInfo getRet() {
        return mRetPersonalInfo;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/personalInfo";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("userId", mId));
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(pairs);
        LogUtils.i(TAG, mUrl,pairs);
        return pairs;
    }

    @Override
    public void parseResponse(String data) {
        LogUtils.d(TAG, "response:" + data);
        try {
            // A fresh result replaces the old one before parsing, so a failed parse never leaves
            // the previous user's data behind.
            mRetPersonalInfo = new RetPersonalInfo();
            JSONObject obj = new JSONObject(data);
            mRetPersonalInfo.setCode(obj.optString("code"));
            mRetPersonalInfo.setDescribe(obj.optString("describe"));

            // getJSONObject throws JSONException when "data" is missing or is not an object. The
            // catch then leaves code and describe set but no PersonalInfo attached.
            JSONObject object = obj.getJSONObject("data");
            if (object != null) {
                RetPersonalInfo.PersonalInfo info = new RetPersonalInfo.PersonalInfo();
                mRetPersonalInfo.setPersonalInfo(info);
                // The server key headPhotoURL maps onto the head photo field.
                info.setHeadPhoto(object.optString("headPhotoURL"));
                info.setIndividualName(object.optString("individualName"));
                info.setGender(object.optString("gender"));
            }
            mRetPersonalInfo.print();
        } catch (JSONException e) {
            // Only JSONException is caught here, so any other exception thrown while parsing
            // reaches the caller.
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // The result is cleared and then dropped, so getRet returns null until the next parse.
        if (mRetPersonalInfo != null) {
            mRetPersonalInfo.clear();
            mRetPersonalInfo = null;
        }
    }
}
