/*
 * Builds the request that updates a user's profile and turns the server's JSON reply into a
 * RetUpdatePersonalInfo. Callers fill the fields through setFixedParams, the setParams overloads
 * and the id setters. generateParams then sends userId and the cached token, plus only those
 * optional fields that are non-empty. parseResponse reads code, describe and an optional data
 * object carrying docCode, imgId and regId, and getRet returns that result until clear drops it.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.data.RetUpdatePersonalInfo;
import com.evritor.community.data.UploadPicResultModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePersonInfoElement extends BaseElement {
    
    private final String TAG = "UpdatePersonInfo";
    
    private RetUpdatePersonalInfo mRetUpdatePersonalInfo;
    private String mId;
    @Deprecated
    private String mToken;
    private String mHeadPhoto;
    private String mName;
    private String mGender;
    private String mUrl;
    /**
     * Fixed action string returned by getAction, so every instance reports the same action.
     */
    private String mAction = "Action.UpdatePersonInfo";
    
    //图片的id
    private String imgId;
    private String regId;
    private String docCode;
    
    /**
     * Stores the id that is sent as userId; the token sent with the request is read from
     * CacheUtils.getToken() in generateParams, not from the token argument.
     */
    public void setFixedParams(String id, String token) {
        mId = id;
        mToken = token;
    }
    
    public void setParams(String headPhoto, String name, String gender) {
        mHeadPhoto = headPhoto;
        mName = name;
        mGender = gender;
    }
    
    /**
     * The headPhoto parameter carries the uploaded image's temp path taken from the saved image
     * info.
     */
    public void setParams(UploadPicResultModel.SavedImageInfo savedImageInfo, String name, String gender) {
        mHeadPhoto = savedImageInfo.getTempPath();
        mName = name;
        mGender = gender;
    }
    
    public void setImgId(String imgId) {
        this.imgId = imgId;
    }
    
    public void setRegId(String regId) {
        this.regId = regId;
    }
    
    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }
    
    public RetUpdatePersonalInfo getRet() {
        return mRetUpdatePersonalInfo;
    }

    @Override
    public String getUrl() {
        // Rebuilt on each call from ConfigUtils.SERVER_PERSONAL; generateParams logs this field,
        // so its log line shows the URL only if getUrl has already run.
        mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updatePersonalInfo";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", mId));
        // The token is read from CacheUtils at the moment the params are built.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        
        // TextUtils.isEmpty is true for both null and "", so an id that was never set is left out
        // of the request entirely instead of being sent blank.
        if(!TextUtils.isEmpty(imgId)){
            params.add(new BasicNameValuePair("imgId",imgId));
        }
        if(!TextUtils.isEmpty(regId)){
            params.add(new BasicNameValuePair("regId",regId));
        }
        if(!TextUtils.isEmpty(docCode)){
            params.add(new BasicNameValuePair("docCode",docCode));
        }
        // The same skip rule applies to the profile fields: for example setParams(null, "name",
        // "") sends only nickName and omits headPhoto and gender.
        if(mHeadPhoto != null && !mHeadPhoto.equals(""))
            params.add(new BasicNameValuePair("headPhoto", mHeadPhoto));
        if(mName != null && !mName.equals(""))
            params.add(new BasicNameValuePair("nickName", mName));
        if(mGender != null && !mGender.equals(""))
            params.add(new BasicNameValuePair("gender", mGender));
        
        // Stat parameters are appended after the user fields, so they also appear in the log copy
        // built below.
        CacheUtils.addStatParams(params);
        
        // The log copy drops every pair named token, so the session token is not written to the
        // log, while the returned list still contains it.
        List<NameValuePair> logParams = new ArrayList<NameValuePair>();
        for (NameValuePair p : params) {
            if (!"token".equals(p.getName())) {
                logParams.add(p);
            }
        }
        LogUtils.i(TAG, mUrl, logParams);
        return params;
    }

    @Override
    public void parseResponse(String res) {
        LogUtils.d(TAG, "response:" + res);
        try {
            // The result is created before parsing, so on malformed JSON getRet returns an empty
            // result and print is skipped.
            mRetUpdatePersonalInfo = new RetUpdatePersonalInfo();
            JSONObject resultJson = new JSONObject(res);
            // optString yields "" for a missing key, so an absent code or describe becomes an
            // empty string, not null.
            mRetUpdatePersonalInfo.setCode(resultJson.optString("code"));
            mRetUpdatePersonalInfo.setDescribe(resultJson.optString("describe"));
            JSONObject dataJson = resultJson.optJSONObject("data");
            // data is optional; without it the three ids on the result stay at whatever
            // RetUpdatePersonalInfo holds by default.
            if(dataJson != null){
                mRetUpdatePersonalInfo.setDocCode(dataJson.optString("docCode"));
                mRetUpdatePersonalInfo.setImgId(dataJson.optString("imgId"));
                mRetUpdatePersonalInfo.setRegId(dataJson.optString("regId"));
            }
            mRetUpdatePersonalInfo.print();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }
    
    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // Releases the parsed result; getRet returns null afterwards until parseResponse runs
        // again.
        if(mRetUpdatePersonalInfo != null) {
            mRetUpdatePersonalInfo.clear();
            mRetUpdatePersonalInfo = null;
        }
    }

}
