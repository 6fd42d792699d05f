/*
 * Requests the shopping cart item count for a user from the food server. It sends the cached token
 * and the id given to setUserId, followed by the statistics fields. The endpoint is rebuilt on
 * every getUrl call.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取购物车商品数目接口
 */
public class GetShoppingCartNumElement extends BaseElement {


	private String mUrl;// 接口地址
	private String mAction;

	//@formatter:off
	// 可选参数参数

	private String userId;

	public GetShoppingCartNumElement(){
		// The action is the prefix plus the creation time in milliseconds.
		mAction = "Action.GetShoppingCartNumElement" + System.currentTimeMillis();
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}
	//@formatter:on

	@Override
	public String getUrl() {
		// 初始化URL，放在getUrl()方法内实现可在运行时刷新URL
		mUrl = ConfigUtils.SERVER_FOOD + "/commodity/getShoppingCartNum1";

		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		// 若有多个可变参数，则通过parameters.add(new BasicNameValuePair("key",
		// "value"))方式增加
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		parameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The user id comes from the setter, while the token is read from the cache when the list
		// is built.
		parameters.add(new BasicNameValuePair("userId", userId));
		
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
