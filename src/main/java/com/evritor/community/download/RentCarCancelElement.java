/*
 * Builds the request that cancels a rental order by id at /welfare/orderCancel and records that a
 * reply arrived. setParams supplies the order id before generateParams runs, and parseResponseData
 * creates the result, which clear releases.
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
 * @description 取消租车订单
 */
public class RentCarCancelElement extends BaseElement {
	private final String TAG = "RentCarCancel";
	private String mUrl;
	@Deprecated
	private String mToken;
	private String orderId;
	private RetBase mRet;

	private String mAction = "Action.RentCarCancel" + System.currentTimeMillis();

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String orderId) {
		this.orderId = orderId;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/orderCancel";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
		// orderId is sent as last set by setParams, with no check here.
		params.add(new BasicNameValuePair("orderId",orderId));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String data_from) {
		LogUtils.d(TAG, "response:" + data_from);
	}

	/**
	 * The body is logged but not read. The result is a plain RetBase labelled "RentCarCancel", so
	 * a non-null getRet only means a reply was handled.
	 */
	public void parseResponseData(String data_from) {
		LogUtils.d(TAG, "response:" + data_from);
		mRet = new RetBase("RentCarCancel");
	}


	@Override
	public String getAction() {
		return mAction;
	}

	/**
	 * Dropping mRet makes getRet return null until the next parseResponseData.
	 */
	@Override
	public void clear() {
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}
}
