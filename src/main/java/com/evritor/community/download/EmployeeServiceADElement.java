/*
 * Fetches advertised products for a project from the advertising server and decodes the JSON array
 * reply into EmployeeServiceADInfo items. setParams stores the project id. generateParams sends it
 * with the cached token and the stat fields. parseResponseData does the decoding, as the
 * overridden parseResponse is empty.
 */
package com.evritor.community.download;

import com.evritor.community.data.EmployeeServiceADInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * @ClassName EmployeeServiceADElement
 */
public class EmployeeServiceADElement extends BaseElement{

	private String mUrl;
	private String mProjectId;
	
	private final String TAG = "EmployeeServiceAD";
	
	/**
	 * The creation time in milliseconds makes the action name differ between instances created at
	 * different moments.
	 */
	private String mAction = "Action.EmployeeServiceAD" + System.currentTimeMillis();
	
	public void setParams(String projectId){
		mProjectId = projectId;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_ADV + "/CloudCommunity/getProduct";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("projectId", mProjectId));
		CacheUtils.addStatParams(params);
		// Logs the URL getUrl last stored, so getUrl must run first for the log to show it.
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));	
		return params;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String response) {
		
	}
	
	/**
	 * Returns null when Gson throws, after printing the stack trace, so callers need a null check.
	 */
	public List<EmployeeServiceADInfo> parseResponseData(String response){
		LogUtils.d(TAG,"response:"+response);
		List<EmployeeServiceADInfo> list = null;
		try {
			Gson gson = new Gson();
			list = gson.fromJson(response,new TypeToken<List<EmployeeServiceADInfo>>(){}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void clear() {
		
	}
	
}
