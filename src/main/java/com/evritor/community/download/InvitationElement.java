/*
 * Requests one page of the user's invitation list from the SERVER_IDENTITY getInvitationList
 * endpoint and decodes it into a RetInvitation. setFixedParams and setParams store the user id and
 * page number that generateParams sends with the cached token and stat params; parseResponse fills
 * a fresh result from the code, describe and data array fields; getRet returns it and clear
 * releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetInvitation;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请函列表
 */
public class InvitationElement extends BaseElement {
    private final String TAG = "Invitation";
    private String mUserId;
    @Deprecated
    private String mToken;
    private String mPageNo;
    private RetInvitation mRetInvitation;
    private String mUrl;
    private String mAction;

    public InvitationElement() {
        mAction = "Action.Invitation" + System.currentTimeMillis();
    }

    /**
     * Only the user id from this call reaches the request; the token parameter is read from
     * CacheUtils instead.
     */
    public void setFixedParams(String userId, String token) {
        mUserId = userId;
        mToken = token;
    }

    /**
     * The page number is sent exactly as given; nothing here checks it or supplies a default.
     */
    public void setParams(String pageNo) {
        mPageNo = pageNo;
    }

    public RetInvitation getRet() {
        return mRetInvitation;
    }

    @Override
    public void clear() {
        if (mRetInvitation != null) {
            mRetInvitation.clear();
            mRetInvitation = null;
        }
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/getInvitationList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("userId", mUserId));
        nvps.add(new BasicNameValuePair("pageNo", mPageNo));
        nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(nvps);
        // Logs with mUrl, which holds the URL only after getUrl has run.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nvps));
        return nvps;
    }

    @Override
    public void parseResponse(String responseData) {
        LogUtils.d(TAG, "response:" + responseData);
        try {
            // Each parse swaps in a new result created before the JSON is read, so a reply that
            // fails to parse still leaves a non-null result with whatever fields were set by then.
            mRetInvitation = new RetInvitation();
            JSONObject obj = new JSONObject(responseData);
            mRetInvitation.setCode(obj.optString("code"));
            mRetInvitation.setDescribe(obj.optString("describe"));
            JSONArray arr = obj.optJSONArray("data");
            // A missing or non-array data field leaves the list unset; an empty array gives an
            // empty list.
            if (arr != null) {
                List<RetInvitation.InvitationInfo> list = new ArrayList<RetInvitation.InvitationInfo>();
                // The list is attached before filling, so if an element is not an object
                // getJSONObject throws and the result keeps the invitations read so far, for
                // example entries 0 and 1 of a five-item array when entry 2 is bad.
                mRetInvitation.setList(list);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject temp = arr.getJSONObject(i);
                    if (temp != null) {
                        RetInvitation.InvitationInfo aInvitationInfo = new RetInvitation.InvitationInfo();
                        aInvitationInfo.setId(temp.optString("id"));
                        aInvitationInfo.setQrCode(temp.optString("qrCode"));
                        aInvitationInfo.setSubTime(temp.optString("subTime"));
                        aInvitationInfo.setPeriod(temp.optString("period"));
                        aInvitationInfo.setGuest(temp.optString("guest"));
                        aInvitationInfo.setSubject(temp.optString("subject"));
                        aInvitationInfo.setAddr(temp.optString("addr"));
                        aInvitationInfo.setContactPerson(temp.optString("contactPerson"));
                        aInvitationInfo.setContactPhone(temp.optString("contactPhone"));
                        aInvitationInfo.setParking(temp.optString("parking"));
                        aInvitationInfo.setStatus(temp.optString("status"));
                        aInvitationInfo.setSubscribeStatus(temp.optString("subscribeStatus"));
                        list.add(aInvitationInfo);
                    }
                }
            }
            mRetInvitation.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
