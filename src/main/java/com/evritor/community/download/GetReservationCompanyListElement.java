package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取预约商户列表
 */
public class GetReservationCompanyListElement extends BaseElement {

	private String mUrl;// 接口地址
	private String mAction;
	private String pageIndex;
	private String pageSize;

	//@formatter:off

	public GetReservationCompanyListElement(){

		// The creation time in milliseconds makes each instance's action string distinct.
		mAction = "Action.GetReservationCompanyListElement" + System.currentTimeMillis();
	}

	//@formatter:on

	public void setParams(String pageIndex, String pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	public String getUrl() {
		// 初始化URL，放在getUrl()方法内实现可在运行时刷新URL
		mUrl = ConfigUtils.SERVER_WELFARE + "/reservation/getReservationList";

		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		// 若有多个可变参数，则通过parameters.add(new BasicNameValuePair("key",
		// "value"))方式增加
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		// Both token and projectId are read from CacheUtils when the parameters are built, so they
		// follow the currently cached values; the page is the one setParams was given.
		parameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		parameters.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		parameters.add(new BasicNameValuePair("pageIndex", pageIndex));
		parameters.add(new BasicNameValuePair("pageSize", pageSize));
		
		// 统计参数，保持在parameters末尾
		CacheUtils.addStatParams(parameters);
		return parameters;
	}

	@Override
	public void parseResponse(String response) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}

}
