/*
 * Builds a request to the house server's chooseModuleUrl endpoint. It carries the cached token,
 * the system and code values from setFixedParams, and the shared statistics fields. parseResponse
 * and clear do nothing, so no result is kept on this object.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyHouseElement extends BaseElement {
	private final String TAG = "MyHouseElement";
	
	private String mSystem;
	private String mCode;

	private String mUrl;
	private String mAction;
	
	public MyHouseElement() {
		this.mAction = "Action.MyHouseElement" + System.currentTimeMillis();
	}
	
	public void setFixedParams(String system, String code){
		mSystem = system;
		mCode = code;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOUSE+"/dataSync/chooseModuleUrl";
		LogUtils.d(TAG,"url:"+mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("system", mSystem));
		params.add(new BasicNameValuePair("code", mCode));
	
		CacheUtils.addStatParams(params);
		
		// Only getUrl sets mUrl, so the logged request shows the URL from the last getUrl call, or
		// null if none came first.
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
	
		return params;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String result) {
	}

	@Override
	public void clear() {
		
	}
}
