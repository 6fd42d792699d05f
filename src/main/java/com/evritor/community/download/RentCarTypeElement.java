/*
 * Fetches the car types available for rent from /welfare/canRentCarList for a city, a park and an
 * interval, and maps the reply into RetRentCarType. setParams fills the three query values.
 * parseResponseData expects the body itself to be a JSON array and converts it with Gson in one
 * step.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRentCarType;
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
 * @description 可租车型列表
 */
public class RentCarTypeElement extends BaseElement {
	private final String TAG = "RentCarType";
	private String mUrl;
	@Deprecated
	private String mToken;
	private RetRentCarType mRet;

	private String cityId;
	private String parkId;
	/**
	 * interval is sent unchanged as a string; its unit and format are up to the caller.
	 */
	private String interval;

	private String mAction = "Action.RentCarType" + System.currentTimeMillis();

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String cityId, String parkId, String interval) {
		this.cityId = cityId;
		this.parkId = parkId;
		this.interval = interval;
	}

	public RetRentCarType getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/canRentCarList";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
		params.add(new BasicNameValuePair("cityId",cityId));
		params.add(new BasicNameValuePair("parkId",parkId));
		params.add(new BasicNameValuePair("interval",interval));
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
		// The result object is created before parsing, so if Gson throws, mRet is left as an empty
		// RetRentCarType.
		mRet = new RetRentCarType();
		Gson gson = new Gson();
		// No exception is caught here, so a body that is not a JSON array makes Gson throw an
		// unchecked exception to the caller. An empty body yields a null list.
		List<RetRentCarType.CarTypeInfo> rentCarTypeInfos = gson.fromJson(data_from, new TypeToken<List<RetRentCarType.CarTypeInfo>>() {}.getType());
		mRet.setList(rentCarTypeInfos);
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
