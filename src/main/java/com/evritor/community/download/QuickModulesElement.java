/*
 * Requests the quick modules for the current user and project, sending the project id, the token,
 * a fixed system value and the stat params. The reply is not parsed here, and clear has nothing to
 * release.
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

public class QuickModulesElement extends BaseElement{
	private final String TAG = "CommitElement";
	private String mUrl;
	private String mAction = "Action.CommitElement" + System.currentTimeMillis();
	
	public QuickModulesElement() {
		super();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/dataSync/getQuickModulesWithUser";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		 params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		 params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		 // "system" is always sent as "1".
		 params.add(new BasicNameValuePair("system", "1"));
		 CacheUtils.addStatParams(params);
		 // The logged request uses mUrl as set by the last getUrl call, so getUrl has to run first
		 // for the log to show the address.
		 LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void parseResponse(String input) {
		
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		
	}
	
}
