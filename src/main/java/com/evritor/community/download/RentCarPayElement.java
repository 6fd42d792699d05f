/*
 * Submits a payment request for a rental order to /welfare/getPayment with the order id and price,
 * and keeps the server's reply as the payment id. The caller sets both values with setParams
 * before the request is built. The result lives in mRet until clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRentPay;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @description 提交支付请求
 */
public class RentCarPayElement extends BaseElement {
	private final String TAG = "RentCarPay";
	private String mUrl;
	@Deprecated
	private String mToken;
	private RetRentPay mRet;

	private String orderId;
	private String price;

	private String mAction = "Action.RentCarPay" + System.currentTimeMillis();

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	/**
	 * price is a string and is sent as given; no formatting or range check happens here.
	 */
	public void setParams(String orderId, String price) {
		this.orderId = orderId;
		this.price = price;
	}

	public RetRentPay getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/getPayment";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
		params.add(new BasicNameValuePair("orderId",orderId));
		params.add(new BasicNameValuePair("price",price));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String data_from) {
		LogUtils.d(TAG, "response:" + data_from);
	}

	/**
	 * The raw response body becomes the pay id without parsing; an empty body gives an empty pay
	 * id.
	 */
	public void parseResponseData(String data_from) {
		LogUtils.d(TAG, "response:" + data_from);
		mRet = new RetRentPay();

		mRet.setPayId(data_from);
		mRet.print();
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
