/*
 * Sends a like operation on a home-page item to the home server. setParams stores the object id,
 * the operation and the template type. generateParams sends them with the cached token and the
 * statistics fields, and logs the assembled request.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 折叠楼点赞
 *
 */
public class HomeListIsLikeElement extends BaseElement {

	private final String TAG = "HomeListIsLikeElement";// log tag
	private String mUrl;// 接口地址
	private String mAction;

	//@formatter:off
	// 可选参数参数
	private String objectId;
	private String operating;
	private String templetType;

	public HomeListIsLikeElement(){
		super();

		// The action is the prefix plus the creation time in milliseconds.
		mAction = "Action.HomeListIsLikeElement" + System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		// 初始化URL，放在getUrl()方法内实现可在运行时刷新URL
		mUrl = ConfigUtils.SERVER_HOME + "/bbsApp/addNewsOrActOperating";

		return mUrl;
	}

	/**
	 * All three values are stored as given, and any left null is sent as a null value.
	 */
	public void setParams(String objectId, String operating, String templetType){
		this.objectId = objectId;
		this.operating = operating;
		this.templetType = templetType;
	}
	//@formatter:on



	@Override
	public List<NameValuePair> generateParams() {
		// 若有多个可变参数，则通过parameters.add(new BasicNameValuePair("key",
		// "value"))方式增加
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		parameters.add(new BasicNameValuePair("objectId", objectId));
		parameters.add(new BasicNameValuePair("operating", operating));
		parameters.add(new BasicNameValuePair("templetType", templetType));
		// The token goes after the three item fields and before the statistics fields.
		parameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));

		// 统计参数，保持在parameters末尾
		CacheUtils.addStatParams(parameters);
		// The logged request is built from the URL stored by the most recent getUrl call.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, parameters));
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
