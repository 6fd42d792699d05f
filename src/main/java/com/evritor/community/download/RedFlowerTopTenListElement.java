/*
 * Builds a paged request for the top reward list. It sends the page index and size along with the
 * cached token, the project id and the stat params. The reply is not parsed here, and clear has
 * nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RedFlowerTopTenListElement extends BaseElement{
	private final String TAG = "RedFlowerTopTenListElement";
	private String mUrl;
	private String mAction = "Action.RedFlowerTopTenListElement" + System.currentTimeMillis();
	private String pageIndex;
	private String pageSize;
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/reward/getRewardTopListForApp";
		return mUrl;
	}
	
	/**
	 * Both values are passed through unchecked; if this is never called they are sent as null.
	 */
	public void setParams(String pageIndex,String pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		
		
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pageIndex", pageIndex));
		params.add(new BasicNameValuePair("pageSize", pageSize));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		CacheUtils.addStatParams(params);
		// Logs mUrl from the last getUrl call, so getUrl must run first for the address to appear.
		LogUtils.i(TAG, mUrl, params);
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
