/*
 * Calls the CRM server's getUnreadNumForApp endpoint, sending only the cached token and the shared
 * statistics fields. parseResponse and clear are empty, so the reply is neither parsed nor stored
 * here.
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

public class MyServiceMessageElement extends BaseElement {
	private final String TAG = "MyServiceMessageElement";
	private String mUrl;
	private String mAction;
	
	public MyServiceMessageElement() {
		mAction = "Action.MyServiceMessageElement" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_CRM+"/im/getUnreadNumForApp";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		//公共参数
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		// addStatParams adds its fields to this same list, so they follow the token in the
		// request.
		CacheUtils.addStatParams(params);
		
		// Only getUrl sets mUrl, so this log shows the URL from the last getUrl call.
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
