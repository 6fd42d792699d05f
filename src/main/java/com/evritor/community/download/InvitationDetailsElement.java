/*
 * Loads one invitation by its sub id from the SERVER_IDENTITY getInvitation endpoint and decodes
 * the reply into a RetInvitationDetails. setParams supplies the sub id, generateParams sends it
 * with the cached token and stat params, and parseResponse builds a fresh result holding the code
 * and describe fields plus one detail record copied field by field from the data object. getRet
 * hands out the stored result and clear empties and drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetInvitationDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请函详情
 */
public class InvitationDetailsElement extends BaseElement {

    private final String TAG = "InvitationDetails";
    private String mSubId;
    @Deprecated
    private String mToken;
    private RetInvitationDetails mRetInvitationDetails;
    private String mUrl;
    private String mAction;

    public InvitationDetailsElement() {
        mAction = "Action.InvitationDetails" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * The sub id is kept until the next call; if it was never set, generateParams sends subId with
     * a null value.
     */
    public void setParams(String subId) {
        mSubId = subId;
    }

    public RetInvitationDetails getRet() {
        return mRetInvitationDetails;
    }

    @Override
    public void clear() {
        // Empties the parsed result before dropping the reference, so getRet returns null until
        // the next parse.
        if (mRetInvitationDetails != null) {
            mRetInvitationDetails.clear();
            mRetInvitationDetails = null;
        }
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/getInvitation";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("subId", mSubId));
        nvps.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(nvps);
        // mUrl is filled only in getUrl, so the logged request includes the URL only when getUrl
        // was called before this.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nvps));
        return nvps;
    }

    @Override
    public void parseResponse(String responseData) {
        LogUtils.d(TAG, "response:" + responseData);
        try {
            // Every parse swaps in a new result, and it is created before the JSON is read, so a
            // failed parse still leaves a non-null result behind.
            mRetInvitationDetails = new RetInvitationDetails();
            JSONObject obj = new JSONObject(responseData);
            mRetInvitationDetails.setCode(obj.optString("code"));
            mRetInvitationDetails.setDescribe(obj.optString("describe"));
            // Unlike optString, getJSONObject throws when data is missing or not an object; the
            // catch then runs, leaving code and describe set, no info attached and print skipped.
            JSONObject temp = obj.getJSONObject("data");
            if (temp != null) {
                RetInvitationDetails.InvitationDetailsInfo aInvitationDetailsInfo = new RetInvitationDetails.InvitationDetailsInfo();
                // Each field below uses optString, so a key absent from data comes through as the
                // optString default rather than as null.
                mRetInvitationDetails.setInfo(aInvitationDetailsInfo);
                aInvitationDetailsInfo.setId(temp.optString("id"));
                aInvitationDetailsInfo.setQrCode(temp.optString("qrCode"));
                aInvitationDetailsInfo.setQrNum(temp.optString("qrNum"));
                aInvitationDetailsInfo.setSubTime(temp.optString("subTime"));
                aInvitationDetailsInfo.setPeriod(temp.optString("period"));
                aInvitationDetailsInfo.setGuest(temp.optString("guest"));
                aInvitationDetailsInfo.setGuestPhone(temp.optString("guestPhone"));
                aInvitationDetailsInfo.setSubject(temp.optString("subject"));
                aInvitationDetailsInfo.setAddr(temp.optString("addr"));
                aInvitationDetailsInfo.setContactPerson(temp.optString("contactPerson"));
                aInvitationDetailsInfo.setContactPhone(temp.optString("contactPhone"));
                aInvitationDetailsInfo.setParking(temp.optString("parking"));
                aInvitationDetailsInfo.setImgUrl(temp.optString("imgUrl"));
                aInvitationDetailsInfo.setEnterpriseName(temp.optString("enterpriseName"));
                aInvitationDetailsInfo.setProjectId(temp.optString("projectId"));
                aInvitationDetailsInfo.setStatus(temp.optString("status"));
                aInvitationDetailsInfo.setDescription(temp.optString("description"));
                aInvitationDetailsInfo.setIsShowInviter(temp.optString("isShowInviter"));
            }
            mRetInvitationDetails.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }
}
