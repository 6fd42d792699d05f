/*
 * Builds a paged request for /bbsApp/getActListByType under ConfigUtils.SERVER_HOME, filtered by
 * an activity type. setParams stores the type and the paging values. generateParams sends them
 * after the cached project id and token, appends the statistics parameters, and logs the request
 * with whatever URL getUrl last stored. parseResponse and clear have empty bodies.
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
public class ElementRecentActivity extends BaseElement{
	
	private final String TAG = "ElementRecentActivity";
	
	/**请求参数*/
	private String pageIndex;
	private String pageSize;
	private String actType;
	private String mUrl;
	private String mAction = "Action.ElementRecentActivity" + System.currentTimeMillis();
	
	public ElementRecentActivity(){}
	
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
	
	/**
	 * The arguments come in this order: type, then page index, then page size.
	 * ElementRecentActivityMore takes the same values but puts the type last.
	 */
	public void setParams(String actType, String pageIndex, String pageSize) {
		this.actType = actType;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	/**
	 * 设置请求参数
	 */
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// Values not set through setParams are still added, as pairs with a null value.
		paramList.add(new BasicNameValuePair("actType", actType));
		paramList.add(new BasicNameValuePair("pageIndex", pageIndex));
	    paramList.add(new BasicNameValuePair("pageSize", pageSize));
	    CacheUtils.addStatParams(paramList);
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
