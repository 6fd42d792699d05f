/*
 * Fetches request parameters for an employee welfare card from the food server, sending only the
 * cached token plus the statistics fields. The reply is mapped to a WelfareBean by
 * parseResponseData, which returns the bean to its caller instead of storing it on the element.
 */
package com.evritor.community.download;

import com.evritor.community.data.WelfareBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *
 * 获取员工福利卡请求参数
 */
public class GetWelfareTicketElement extends BaseElement {

	private String mUrl;// 接口地址
	private String mAction;

	//@formatter:off

	public GetWelfareTicketElement(){

		// The action is the prefix plus the creation time in milliseconds.
		mAction = "Action.GetWelfareTicketElement" + System.currentTimeMillis();
	}

	//@formatter:on

	@Override
	public String getUrl() {
		// 初始化URL，放在getUrl()方法内实现可在运行时刷新URL
		mUrl = ConfigUtils.SERVER_FOOD + "/dataSync/getcTripRequestParams";

		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		// 若有多个可变参数，则通过parameters.add(new BasicNameValuePair("key",
		// "value"))方式增加
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		parameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));

		// 统计参数，保持在parameters末尾
		CacheUtils.addStatParams(parameters);
		return parameters;
	}

	@Override
	public void parseResponse(String response) {
	}

	/**
	 * Maps the whole JSON reply onto WelfareBean with Gson. A syntax error is printed and
	 * swallowed, so the caller then gets null and has to check for it.
	 */
	public WelfareBean parseResponseData(String response) {

		WelfareBean bean = null;
		try {
			Gson gson = new Gson();
			bean = gson.fromJson(response, WelfareBean.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return bean;
	}



	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}

}
