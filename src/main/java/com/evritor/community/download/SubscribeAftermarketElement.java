/*
 * Builds the request that adds an after-sales service entry to a booking, then reads back the
 * result code and message. A caller fills the fields through setParams. getUrl then sets mUrl, and
 * generateParams turns the fields, the cached token and the stat params into form pairs.
 * parseResponse turns the reply into a RetSubscribeAftermarket that getRet hands out.
 * generateParams logs mUrl, so the logged request carries the address only once getUrl has run.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubscribeAftermarket;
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
 * 
 * 预约售后
 * 
 */
public class SubscribeAftermarketElement extends BaseElement
{
    private final String TAG = "SubscribeAftermarket";
    private String mAction;
    private String mUrl;
    private String mSubId;
    private String mType;
    private String mDescribe;
    private String mContacts;
    private String mTel;
    private String mImgIds;
    @Deprecated
    private String mToken;
    private RetSubscribeAftermarket mRet;
    
    public SubscribeAftermarketElement() {
        // The action string is the fixed prefix plus the creation time in milliseconds, so a clock
        // reading of 1000 gives "Action.SubscribeAftermarket1000". Two elements built in the same
        // millisecond share it.
        mAction = "Action.SubscribeAftermarket" + System.currentTimeMillis();
    }
    
    /**
     * description : 设置固定参数
     * 
     * @param token：用户token
     * @deprecated 版本废弃，可以使用CacheUtils.getToken()获取
     * 
     */
    @Deprecated
    public void setFixedParams(String token)
    {
        mToken = token;
    }
    
    /**
     * description : 设置运行时需要的参数
     * 
     * @param subId
     *          服务ID（传参）
     * @param type 
     * 			服务类型（传参）
     * @param describe
     *          描述信息（传参）
     * @param contacts
     *          联系人（传参）
     * @param tel
     *          手机号（传参）
     * @param imgIds
     *          图片id（传参）
     */
    public void setParams(String subId, String type, String describe, 
    		String contacts, String tel, String imgIds)
    {
        mSubId = subId;
        mType = type;
        mDescribe = describe;
        mContacts = contacts;
        mTel = tel;
        mImgIds = imgIds;
    }
    
    public RetSubscribeAftermarket getRet(){
    	return mRet;
    }
    
    @Override
    public String getUrl()
    {
    	    mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/subscribe/addCustSerivce";
        return mUrl;
    }
    
    @Override
    public List<NameValuePair> generateParams()
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("subscribeId", mSubId));
        params.add(new BasicNameValuePair("type", mType));
        params.add(new BasicNameValuePair("describe", mDescribe));
        params.add(new BasicNameValuePair("contacts", mContacts));
        params.add(new BasicNameValuePair("tel", mTel));
        params.add(new BasicNameValuePair("imgIds", mImgIds));
        // The token is read from CacheUtils when the params are built, and this exact pair is kept
        // in a variable so the log copy below can drop it.
        BasicNameValuePair tokenParam = new BasicNameValuePair("token", CacheUtils.getToken());
        params.add(tokenParam);
        CacheUtils.addStatParams(params);
        // the token is left out of the logged request
        List<NameValuePair> logParams = new ArrayList<NameValuePair>(params);
        // remove(Object) drops the first pair equal to tokenParam, and because it works on a copy
        // the returned list still sends the token.
        logParams.remove(tokenParam);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl,logParams));
        return params;
    }
    
    @Override
    public void parseResponse(String response)
    {
    	LogUtils.d(TAG, "response:" + response);
        try
        {
            // The result object is created before parsing, so a malformed reply leaves getRet with
            // a fresh object whose code and message were never set, not the previous result.
            mRet = new RetSubscribeAftermarket();
            JSONObject json = new JSONObject(response);
            // optString gives an empty string for an absent key, so a reply without "code" or
            // "describe" still parses.
            mRet.setCode(json.optString("code"));
            mRet.setDescribe(json.optString("describe"));
            mRet.print();
        }
        catch(JSONException e)
        {
        	e.printStackTrace();
        }
    }
    
    @Override
    public String getAction()
    {
        return mAction;
    }
    
    @Override
    public void clear(){}
}
