/*
 * Builds and parses the request that submits a new rental order for a car to the rent-car server's
 * /welfare/submitNewOrder endpoint. A caller sets the car and the optional driver insurance with
 * setParams, and the request layer then reads getUrl and generateParams. parseResponseData keeps
 * the reply in mRet until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRentBook;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RentBookElement extends BaseElement {
	private final String TAG = "RentBook";
	private String mUrl;
	@Deprecated
	private String mToken;
	private RetRentBook mRet;
	private String mCarId;
	private String driverInsurance;

	/**
	 * The action string carries the creation time in milliseconds, so elements built in different
	 * milliseconds get different actions.
	 */
	private String mAction = "Action.RentBook" + System.currentTimeMillis();

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String carId,String driverInsurance) {
		this.mCarId = carId;
		this.driverInsurance = driverInsurance;
	}

	public RetRentBook getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/submitNewOrder";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
		params.add(new BasicNameValuePair("goodsId",mCarId));
		// Insurance is sent only when it holds text; null or "" leaves the key out of the request
		// entirely.
		if(driverInsurance != null && !driverInsurance.equals("")){
		params.add(new BasicNameValuePair("driverInsurance",driverInsurance));
		}
		CacheUtils.addStatParams(params);
		// mUrl here is whatever the last getUrl call stored, so it logs null if getUrl has not run
		// yet.
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String data_from) {
		LogUtils.d(TAG, "response:" + data_from);
	}
	
	/**
	 * The whole response body is taken as the order id; nothing is parsed out of it.
	 */
	public void parseResponseData(String data_from) {
		LogUtils.d(TAG, "response:" + data_from);
		mRet = new RetRentBook();

		mRet.setOrderId(data_from);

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
