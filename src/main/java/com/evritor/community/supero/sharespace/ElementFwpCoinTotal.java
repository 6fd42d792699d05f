/*
 * Builds a request for /shareSpace/getUserFWPInfo under ConfigUtils.SERVER_HOME from session
 * values alone. getUrl composes and stores the URL. generateParams then sends the cached user id,
 * token and project id, adds the parameters CacheUtils.addStatParams appends, and logs the full
 * request. parseResponse and clear have empty bodies.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ElementFwpCoinTotal extends BaseElement {
	private final String TAG = "ElementFwpCoinTotal";

	private String mUrl;
	private String pageIndex;
	private String pageSize;

	/**
	 * The action is this prefix plus the creation time in milliseconds, so it stays fixed for the
	 * instance.
	 */
	private String mAction = "Action.ElementFwpCoinTotal" + System.currentTimeMillis();

	public ElementFwpCoinTotal() {
	}

	@Override
	public void parseResponse(String response) {

	}

	/**
	 * 获取请求的链接
	 */
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME
				+ "/shareSpace/getUserFWPInfo";
		return mUrl;
	}
	
	//设置请求参数
		public void setParams(String pageIndex, String pageSize) {
			this.pageIndex = pageIndex;
			this.pageSize = pageSize;
		}
	
	/**
	 * 设置请求参数
	 */
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		CacheUtils.addStatParams(paramList);
		// Logs mUrl as getUrl last left it; before any getUrl call on this instance it is null.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, paramList));
		return paramList;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}

}
