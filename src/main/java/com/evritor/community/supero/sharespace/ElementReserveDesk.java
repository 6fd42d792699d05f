/*
 * Builds a paged request whose endpoint depends on a status value given to setParams. getUrl picks
 * the path from that value. generateParams sends the token, the paging values and the cached
 * project id under two names, plus the statistics parameters; the status itself is not sent.
 * parseResponse and clear have empty bodies.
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

public class ElementReserveDesk extends BaseElement {

	private final String TAG = "ElementReserveDesk";

	/** 请求参数 */
	private String pageIndex;
	private String pageSize;
	private String mProcess_status;

	private String mUrl;
	private String mAction = "Action.ElementReserveDesk" + System.currentTimeMillis();

	public ElementReserveDesk() {
	}

	@Override
	public void parseResponse(String response) {

	}

	/**
	 * 获取请求的链接
	 */
	@Override
	public String getUrl() {
		// Only the exact string "0" selects getThebridgeCardList. Any other value, including null
		// before setParams runs, selects getUserThebridgeCardList; for example, "1" gives
		// SERVER_HOME + "/shareSpace/getUserThebridgeCardList".
		if ("0".equals(mProcess_status)) {
			mUrl = ConfigUtils.SERVER_HOME
					+ "/shareSpace/getThebridgeCardList";
		} else {
			mUrl = ConfigUtils.SERVER_HOME
					+ "/shareSpace/getUserThebridgeCardList";
		}
		return mUrl;

	}

	/**
	 * The third argument, named type, only steers getUrl, so call this before getUrl.
	 */
	public void setParams(String pageIndex, String pageSize, String type) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.mProcess_status = type;

	}

	/**
	 * 设置请求参数
	 */
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		paramList.add(new BasicNameValuePair("pageIndex", pageIndex));
		paramList.add(new BasicNameValuePair("pageSize", pageSize));
		// The same cached project id is sent twice, as sys_projectId and as projectId.
		paramList.add(new BasicNameValuePair("sys_projectId", CacheUtils.getProjectId()));
		paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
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
