/*
 * Describes one parking request. The caller sets the submit time with setParams. getUrl builds the
 * endpoint from the identity server base. generateParams packs that time with the cached token and
 * the statistics fields. parseResponse turns the reply into a RetGetParking, which getRet returns
 * until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetGetParking;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 停车服务接口
 */
public class GetParkingElement extends BaseElement {

	private final String TAG = "GetParking";// log tag
	private String mUrl;// 接口地址
	private String mAction;
	private RetGetParking mRetGetParking;// 数据Model

	//@formatter:off
	// 可选参数参数


	private String mSubTime;

	@Deprecated
	private String mToken;

	public GetParkingElement(){
		super();

		// The action name is the fixed prefix plus the creation time in milliseconds, so an
		// element created at 1700 ms gets "Action.GetParking1700".
		mAction = "Action.GetParking" + System.currentTimeMillis();
	}

	/**
	 * 设置固定参数
	 * @param token
	 */
	@Deprecated
	public void setFixedParams(String token){
		mToken = token;
	}

	public void setParams(String subTime){
		mSubTime = subTime;
	}
	//@formatter:on

	/**
	 * 获取返回结果
	 */
	public RetGetParking getRet() {
		return mRetGetParking;
	}

	@Override
	public String getUrl() {
		// 初始化URL，放在getUrl()方法内实现可在运行时刷新URL
		mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/getParking";
		// mUrl keeps this value so that generateParams can log the same endpoint later.
		LogUtils.d(TAG, "url:" + mUrl);

		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		// 若有多个可变参数，则通过parameters.add(new BasicNameValuePair("key",
		// "value"))方式增加
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		// If setParams was never called, subtime goes into the pair as a null value.
		parameters.add(new BasicNameValuePair("subtime", mSubTime));
		parameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));

		// 统计参数，保持在parameters末尾
		CacheUtils.addStatParams(parameters);
		LogUtils.i(TAG, mUrl, parameters);
		return parameters;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {

			// The model is created before parsing, so malformed JSON leaves getRet returning an
			// empty RetGetParking rather than null, and print is skipped.
			mRetGetParking = new RetGetParking();
			JSONObject responseJson = new JSONObject(response);
			
			// optString gives an empty string for a missing key, so absent fields never throw;
			// data is kept as its string form, whatever its JSON type.
			mRetGetParking.setCode(responseJson.optString("code"));
			mRetGetParking.setDescribe(responseJson.optString("describe"));
			mRetGetParking.setData(responseJson.optString("data"));
			
			mRetGetParking.print();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// 释放为返回结果分配的空间
		if (mRetGetParking != null) {
			// The model's contents are cleared before the reference is dropped, so getRet returns
			// null until the next parse.
			mRetGetParking.clear();
			mRetGetParking = null;
		}
	}

}
