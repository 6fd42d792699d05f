/*
 * Sends an unlock or lock command for a rented car to /welfare/lock, carrying the order id, the
 * operation type and the current position. setParams must run before generateParams, since all
 * four values are sent straight from the fields. parseResponseData records only that a reply came
 * back.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @description 解锁、锁车操作
 */
public class RentCarDealElement extends BaseElement {
	private final String TAG = "RentCarDeal";
	private String mUrl;
	@Deprecated
	private String mToken;
	private RetBase mRet;

	private String orderId;
	private String Type;
	private String lat;
	private String lon;

	private String mAction = "Action.RentCarDeal" + System.currentTimeMillis();

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * lat and lon are strings and pass through unchanged, so the caller decides their format.
	 */
	public void setParams(String orderId,String Type,String lat,String lon) {
		this.orderId = orderId;
		this.Type = Type;
		this.lat = lat;
		this.lon = lon;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/lock";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
		params.add(new BasicNameValuePair("orderId",orderId));
		// The parameter key is "Type" with a capital T, and the server receives it exactly as
		// written.
		params.add(new BasicNameValuePair("Type",Type));
		params.add(new BasicNameValuePair("lat",lat));
		params.add(new BasicNameValuePair("lon",lon));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String data_from) {
		LogUtils.d(TAG, "response:" + data_from);
	}

	public void parseResponseData(String data_from) {
		LogUtils.d(TAG, "response:" + data_from);
		// The response text is not parsed; the result is a RetBase labelled "RentCarDeal".
		mRet = new RetBase("RentCarDeal");
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}
}
