/*
 * Builds the request for one project's advertisement news list and turns the reply into a list of
 * EnterpriceServiceADInfo. A caller sets the project id with setParams, asks getUrl for the
 * address and generateParams for the form fields, then passes the raw reply to parseResponseData.
 * parseResponseData returns the parsed list instead of storing it, and parseResponse and clear do
 * nothing.
 */
package com.evritor.community.download;

import com.evritor.community.data.EnterpriceServiceADInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EnterpriceServiceADElement extends BaseElement {
	
	private final String TAG = "EnterpriceServiceAD";
	private String mUrl;
	private String mProjectId;
	
	/**
	 * Appending the construction time in milliseconds makes the action differ between instances
	 * created at different moments; an instance created at time 1500 ms gets
	 * Action.EnterpriceServiceAD1500.
	 */
	private String mAction = "Action.EnterpriceServiceAD"
			+ System.currentTimeMillis();

	public EnterpriceServiceADElement() {
		
	}
	
	/**
	 * 设置参数
	 * 
	 * @param projectId
	 */
	public void setParams(String projectId) {
		
		// Stored until generateParams reads it; if this is never called, projectId is sent with a
		// null value.
		mProjectId = projectId;
	}
	
	@Override
	public String getUrl() {
		
		mUrl = ConfigUtils.SERVER_ADV + "/CloudCommunity/getNews"; 
		
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("projectId", mProjectId));
		
		CacheUtils.addStatParams(nameValuePairs); // 增加统计参数
		
		// mUrl is set only inside getUrl, so getUrl has to run before this method for the logged
		// request to include the address.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePairs));

		return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
		

	}
	
	public List<EnterpriceServiceADInfo> parseResponseData(String response) {
		
		LogUtils.d(TAG, "response:" + response);
		// Stays null when parsing throws, so callers get null back rather than an exception and
		// must check for it.
		List<EnterpriceServiceADInfo>  list = null;
		try {						
			//解析json
			Gson gson = new Gson();
			Type type = new TypeToken<List<EnterpriceServiceADInfo>>(){}.getType();  
			list = gson.fromJson(response,type);		

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;
	}

	@Override
	public String getAction() {
		
		return mAction;
	}

	@Override
	public void clear() {
		

	}

}
