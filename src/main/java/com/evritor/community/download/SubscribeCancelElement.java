/*
 * Builds the request that cancels a booking by its id, then stores the reply's code, message and
 * "data" value in a RetSubScribeCancel. getUrl sets and logs the address. generateParams sends the
 * cached token, the id and the stat params, and logs them without the token. parseResponse fills
 * the result that getRet returns until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSubScribeCancel;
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
 * 
 * 取消预约
 * 
 */
public class SubscribeCancelElement extends BaseElement
{
    private final String TAG = "SubscribeCancel";
    private String mAction;
    private String mUrl;
    private String mSubId;
    @Deprecated
    private String mToken;
    private RetSubScribeCancel mRetSubScribeCancel;
    
    public SubscribeCancelElement() {
        mAction = "Action.SubscribeCancel" + System.currentTimeMillis();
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
     * @param subId：服务id（传参）
     */
    public void setParams(String subId)
    {
        mSubId = subId;
    }
    
    public RetSubScribeCancel getRet(){
    	return mRetSubScribeCancel;
    }
    
    @Override
    public String getUrl()
    {
    	 mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/subscribe/cancelSubscribe";
    	 LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }
    
    @Override
    public List<NameValuePair> generateParams()
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token pair goes first and is kept in a variable so the log copy can drop that exact
        // pair.
        BasicNameValuePair tokenParam = new BasicNameValuePair("token", CacheUtils.getToken());
        params.add(tokenParam);
        params.add(new BasicNameValuePair("subId", mSubId));
        CacheUtils.addStatParams(params);
        // the token is left out of the logged params
        List<NameValuePair> logParams = new ArrayList<NameValuePair>(params);
        // Removing from a copy keeps the token in the list that is returned and sent.
        logParams.remove(tokenParam);
        LogUtils.d(TAG, "params:"+logParams.toString());
        return params;
    }
    
    @Override
    public void parseResponse(String response)
    {
    	LogUtils.d(TAG, "response:" + response);
        try {
            mRetSubScribeCancel = new RetSubScribeCancel();
        	JSONObject json = new JSONObject(response);
            mRetSubScribeCancel.setCode(json.optString("code"));
            mRetSubScribeCancel.setDescribe(json.optString("describe"));
            // The "data" field is stored as the status string, so a non-string value such as the
            // number 1 is kept as its text form "1".
            mRetSubScribeCancel.setStatus(json.optString("data"));
            mRetSubScribeCancel.print();
        }  catch (JSONException e)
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
    public void clear(){
    	// clear empties the result and nulls the field, so getRet returns null until the next
    	// parseResponse.
    	if (mRetSubScribeCancel!=null) {
			mRetSubScribeCancel.clear();
			mRetSubScribeCancel = null;
		}
    }
}
