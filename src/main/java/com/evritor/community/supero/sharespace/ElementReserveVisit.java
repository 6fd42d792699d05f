/*
 * Builds a paged request for /shareSpace/getAppointmentAddrListForAPP under
 * ConfigUtils.SERVER_HOME. setParams stores the page index and page size, which generateParams
 * sends first. The cached token, project id and statistics parameters follow, and then the request
 * is logged. parseResponse and clear have empty bodies.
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

/****
 * 预约来访-获取预约地址列表
 *
 */
public class ElementReserveVisit extends BaseElement {

	private final String TAG = "ElementReserveVisit";
	private String mUrl;

	private String pageIndex;
	private String pageSize;
	
	private String mAction = "Action.ElementReserveVisit" + System.currentTimeMillis();

	public ElementReserveVisit() {
	}

	@Override
	public void parseResponse(String response) {

	}

	/**
	 * 获取请求的链接
	 */
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/getAppointmentAddrListForAPP";
		return mUrl;
	}

	/**
	 * The values are stored as strings without checks, so callers must pass page numbers already
	 * formatted; unset values go out as null.
	 */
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
		paramList.add(new BasicNameValuePair("pageIndex", pageIndex));
		paramList.add(new BasicNameValuePair("pageSize", pageSize));
		paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(paramList);
		// Logs the URL getUrl last stored, or null if getUrl has not run.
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
