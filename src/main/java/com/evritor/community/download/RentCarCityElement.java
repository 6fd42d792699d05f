/*
 * Requests the list of cities where cars can be rented from /welfare/city and turns the reply into
 * a RetRentCity. Only the token and stat parameters are sent. parseResponseData reads the "list"
 * field of the JSON object and maps it with Gson into city entries. The result stays in mRet until
 * clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRentCity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 可租车城市列表
 */
public class RentCarCityElement extends BaseElement {
	private final String TAG = "RentCarCity";
	private String mUrl;
	@Deprecated
	private String mToken;
	private RetRentCity mRet;

	private String mAction = "Action.RentCarCity" + System.currentTimeMillis();

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public RentCarCityElement() {
	}

	public RetRentCity getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_RENTCAR + "/welfare/city";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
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
		// mRet is replaced before parsing, so after a JSONException getRet returns an empty
		// RetRentCity rather than the previous one.
		mRet = new RetRentCity();
		Gson gson = new Gson();
		try {
			JSONObject jsonObject = new JSONObject(data_from);
			// When "list" holds a JSON array, optString returns its JSON text, which Gson then
			// parses. When the key is absent it returns "", for which Gson yields null, so the
			// stored list can be null.
			String list = jsonObject.optString("list");
			// Gson's own syntax errors are unchecked and are not caught by the JSONException
			// handler below.
			List<RetRentCity.RentCityInfo> rentCityInfos = gson.fromJson(list, new TypeToken<List<RetRentCity.RentCityInfo>>() {}.getType());
			mRet.setList(rentCityInfos);
			mRet.print();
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
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}
}
