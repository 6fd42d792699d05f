/*
 * Requests the parameters that the employee welfare mall page needs and converts the reply into a
 * WelfareBean. Only the cached token and user id are sent, and no request or response is logged.
 * parseResponseData returns its result rather than storing it, while parseResponse and clear do
 * nothing.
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
 * 员工福利商城请求ESB参数
 */
public class EsbElement extends BaseElement {

	private String mUrl;
	private String mAction;

	public EsbElement() {
		// The action is fixed at construction from the current time in milliseconds, so each
		// instance keeps one action for its whole life.
		mAction = "Action.EsbElement" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD + "/wo/esbH5Param";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));

		CacheUtils.addStatParams(nameValuePairs); // 增加统计参数

		return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
	}
	
	/**
	 * 解析响应数据
	 * @param response
	 * @return WelfareBean
	 */
	public WelfareBean parseResponseData(String response){
		WelfareBean info = null;
		try {
			Gson gson = new Gson();
			// Only JsonSyntaxException is caught; when it is thrown, the method returns null.
			info = gson.fromJson(response, WelfareBean.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return info;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}

}
