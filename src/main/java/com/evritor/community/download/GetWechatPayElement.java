/*
 * Asks the food server for a prepay id for a payment. setPayId and setSubscribeName store the
 * payment id and the subscription name. generateParams sends them with the cached token, appends
 * the statistics fields and logs the request.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取订单接口
 *
 */
public class GetWechatPayElement extends BaseElement {
	private String mUrl;// 接口地址
	private String mAction;

	//@formatter:off
	// 可选参数参数

	private String payId;
	private String subscribeName;


	public GetWechatPayElement(){
		// The action is the prefix plus the creation time in milliseconds.
		mAction = "Action.GetWechatPayElement" + System.currentTimeMillis();
	}


	public void setPayId(String payId) {
		this.payId = payId;
	}

	public void setSubscribeName(String subscribeName) {
		this.subscribeName = subscribeName;
	}
	//@formatter:on

	@Override
	public String getUrl() {
		// 初始化URL，放在getUrl()方法内实现可在运行时刷新URL
		mUrl = ConfigUtils.SERVER_FOOD + "/wx/pay/getPrepayid";

		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		// 若有多个可变参数，则通过parameters.add(new BasicNameValuePair("key",
		// "value"))方式增加
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		parameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The value from setPayId goes out under the key "subPayId", so the request key and the
		// field name differ.
		parameters.add(new BasicNameValuePair("subPayId", payId));
		parameters.add(new BasicNameValuePair("subscribeName", subscribeName));

		// 统计参数，保持在parameters末尾
		CacheUtils.addStatParams(parameters);
		 // Logs the URL stored by the most recent getUrl call, together with the full list,
		 // statistics fields included.
		 LogUtils.i("GetWechatPayElement",mUrl,parameters);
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
