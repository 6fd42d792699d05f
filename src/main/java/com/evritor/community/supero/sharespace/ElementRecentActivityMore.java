/*
 * Builds the same /bbsApp/getActListByType request under ConfigUtils.SERVER_HOME as
 * ElementRecentActivity, with the same parameter names. Here pageIndex and pageSize come before
 * actType in the list. setParams stores the three values, and generateParams sends them with the
 * cached project id, token and statistics parameters. parseResponse and clear have empty bodies.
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

/***
 * 最近活动
 *
 */
public class ElementRecentActivityMore extends BaseElement{
	
	private final String TAG = "ElementRecentActivity";
	
	/**请求参数*/
	private String pageIndex;
	private String pageSize;
	private String actType;
	
	private String mUrl;
	private String mAction = "Action.ElementRecentActivity" + System.currentTimeMillis();
	
	public ElementRecentActivityMore(){}
	
	@Override
	public void parseResponse(String response) {
		
	}

	/**
	 * 获取请求的链接
	 */
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/getActListByType";
		return mUrl;
	}
	
	//设置请求参数
	public void setParams(String pageIndex, String pageSize, String actType) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.actType = actType;
	}

	/**
	 * 设置请求参数
	 */
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		paramList.add(new BasicNameValuePair("pageIndex", pageIndex));
		paramList.add(new BasicNameValuePair("pageSize", pageSize));
		paramList.add(new BasicNameValuePair("actType", actType));
		CacheUtils.addStatParams(paramList);
		// The logged URL is null unless getUrl ran earlier on this instance.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, paramList));
		return paramList;
	}

	@Override
	public void clear() {
		
	}

	@Override
	public String getAction() {
		return mAction;
	}

	
}
