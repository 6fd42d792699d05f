/*
 * Asks the login server for a code for an account, calling /user/forgetCode after setType(true)
 * and /user/requestCode otherwise. The network layer reads getUrl, generateParams and getAction.
 * parseResponse keeps the returned code and describe in a RetGetAuth, which getRet returns until
 * clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetGetAuth;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAuthElement extends BaseElement {
	
	private final String TAG = "GetAuth";
	
	/**
	 * Defaults to false, so the requestCode endpoint is used unless setType(true) runs before
	 * getUrl.
	 */
	private boolean isForget = false;
	private String mAccount;
	private String mType;
	
	private String mUrl;
	private String mAction;

	private RetGetAuth mRetGetAuth;
	
	
	public GetAuthElement() {
		mAction = "Action.GetAuth" + System.currentTimeMillis();
	}
	
	public void setType(boolean isForget) {
		this.isForget = isForget;
	}
	
	public void setParams(String account, String type) {
		
		mAccount = account;
		mType = type;
	}

	public RetGetAuth getRet() {
		return mRetGetAuth;
	}
	
	@Override
	public String getUrl() {
		
		if(!isForget)
			mUrl = ConfigUtils.SERVER_LOGIN + "/user/requestCode";
		else
			mUrl = ConfigUtils.SERVER_LOGIN + "/user/forgetCode";
		LogUtils.d(TAG, "url:"+mUrl);
		
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// The account goes out as passStatus and the type as passType; no token is sent with this
		// request.
		nameValuePairs.add(new BasicNameValuePair("passStatus", mAccount));
		nameValuePairs.add(new BasicNameValuePair("passType", mType));
        
        CacheUtils.addStatParams(nameValuePairs);
        
        LogUtils.d(TAG, "params:"+nameValuePairs.toString());
        
        return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:"+response);

		try {
			
			// The result is created first, so invalid JSON still leaves a RetGetAuth whose code
			// and describe are unset.
			mRetGetAuth = new RetGetAuth();

			JSONObject json = new JSONObject(response);
			mRetGetAuth.setCode(json.optString("code"));
			mRetGetAuth.setDescribe(json.optString("describe"));
			
			mRetGetAuth.print();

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

		// After clear, getRet returns null until the next parseResponse.
		if(null != mRetGetAuth) {
			mRetGetAuth.clear();
			mRetGetAuth = null;
		}
	}

}
