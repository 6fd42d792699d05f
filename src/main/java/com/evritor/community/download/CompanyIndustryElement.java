/*
 * Builds the request for the industry list and turns its JSON reply into industry beans. A caller
 * takes the URL from getUrl, the form fields from generateParams and the action name from
 * getAction. The reply is decoded by parseResponseData, since the overridden parseResponse does
 * nothing.
 */
package com.evritor.community.download;

import com.evritor.community.data.CompanyIndustryBean;
import com.evritor.community.data.RetBase;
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
 * 行业列表Element
 */
public class CompanyIndustryElement extends BaseElement{

	private String mUrl;

	/**
	 * The creation time in milliseconds is appended, so instances made at different moments get
	 * different action names.
	 */
	private String mAction = "Action.CompanyIndustry" + System.currentTimeMillis();

	@Deprecated
	private String mToken;

	private RetBase mRet;
	
	private final String TAG = "CompanyIndustry";

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		// Rebuilt from the configured server base on every call; generateParams logs whatever URL
		// this last stored.
		mUrl = ConfigUtils.SERVER_HOME+"/dataSync/getIndustryList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token is read from CacheUtils at request time, not from the deprecated mToken field.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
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
	 * Decodes a top-level JSON array into beans. Any exception is printed and null is returned, so
	 * callers must check for null.
	 */
	public List<CompanyIndustryBean> parseResponseData(String response){
		LogUtils.d(TAG,"response:"+response);
		List<CompanyIndustryBean> list = null;
		try {
			Gson gson = new Gson();
			list = gson.fromJson(response,new TypeToken<List<CompanyIndustryBean>>(){}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void clear() {
	}


}
