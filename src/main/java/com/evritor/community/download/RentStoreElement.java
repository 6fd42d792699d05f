/*
 * Lists the rental pick-up points for one park city from /welfare/findPark. The caller passes the
 * city id with setParams, and the request carries it along with the token and stat parameters.
 * parseResponseData maps a JSON array body into CarStoreInfo entries, which stay in mRet until
 * clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRentStore;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @description 车点列表
 */
public class RentStoreElement extends BaseElement {
	private final String TAG = "RentStore";
	private String mUrl;
	@Deprecated
	private String mToken;
	private RetRentStore mRet;

	private String parkCityId;
	private String mAction = "Action.RentStore" + System.currentTimeMillis();

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String parkCityId) {
		this.parkCityId = parkCityId;
	}

	public RetRentStore getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/findPark";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
		// parkCityId is sent as last set by setParams, with no check here.
		params.add(new BasicNameValuePair("parkCityId",parkCityId));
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
		// The result is replaced first, so a parse failure leaves an empty RetRentStore in place
		// of the earlier one.
		mRet = new RetRentStore();

		Gson gson = new Gson();
		// The body must be a JSON array. Gson's unchecked exceptions are not caught and reach the
		// caller, and an empty body gives a null list.
		List<RetRentStore.CarStoreInfo> carStoreInfos = gson.fromJson(data_from, new TypeToken<List<RetRentStore.CarStoreInfo>>() {}.getType());
		mRet.setList(carStoreInfos);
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
