/*
 * Builds a request for /shareSpace/getAppointmentAndUserInfo under ConfigUtils.SERVER_HOME that
 * needs no caller input. generateParams sends only the cached token and project id plus the
 * statistics parameters, and logs the request. There is no setter, so instances differ only in
 * their action. parseResponse and clear have empty bodies.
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
 * 预约来访-获取预约来访人员信息
 *
 */
public class ElementReserveVisitUser extends BaseElement {

	private final String TAG = "ElementReserveVisitUser";
	private String mUrl;

	/**
	 * The action prefix is "Action.ElementReserveVisitUser", distinct from ElementReserveVisit's,
	 * so their actions differ even when created at the same time.
	 */
	private String mAction = "Action.ElementReserveVisitUser" + System.currentTimeMillis();

	public ElementReserveVisitUser() {
	}


	@Override
	public void parseResponse(String response) {

	}

	/**
	 * 获取请求的链接
	 */
	@Override
	public String getUrl() {
		// getUrl must run before generateParams for the log line to show this URL rather than
		// null.
		mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/getAppointmentAndUserInfo";
		return mUrl;
	}

	

	/**
	 * 设置请求参数
	 */
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        // CacheUtils.addStatParams adds to this same list, so it is called before the list is
        // logged and returned.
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
