/*
 * Requests the list of cities and parses the reply into a RetFlatCity. Only the cached token and
 * the statistics fields are sent. parseResponse is empty, so the caller passes the reply to
 * parseResponseData, which stores the result for getRet instead of returning it. clear leaves the
 * stored result in place.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatCity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取城市列表
 *
 */
public class FlatCityElement extends BaseElement {

	private final String TAG = "FlatCity";
	private String mUrl; // 请求地址

	@Deprecated
	private String mToken; // 修复参数：鉴权串

	private RetFlatCity mRetFlatCity;

	/**
	 * The millisecond suffix gives instances created at different moments different actions.
	 */
	private String mAction = "Action.FlatCity" + System.currentTimeMillis();

	public FlatCityElement() {

	}

	/**
	 * 设置修复参数
	 */
	@Deprecated
	public void setFixedParams(String token) {

		mToken = token;
	}

	public RetFlatCity getRet() {

		return mRetFlatCity;
	}

	@Override
	public String getUrl() {

		mUrl = ConfigUtils.SERVER_FLAT + "/house/selectCity";
		return mUrl;

	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(nameValuePairs); // 增加统计参数

		// mUrl is set only in getUrl, so getUrl has to run first for the log to show the address.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePairs));
		return nameValuePairs;

	}

	@Override
	public void parseResponse(String response) {


	}

	@Override
	public String getAction() {

		return mAction;
	}

	public void parseResponseData(String response) {

		// 解析数据
		LogUtils.d(TAG, "response:" + response);
		try {
			// Replaced on each call, so even a failed parse leaves getRet returning a fresh
			// RetFlatCity, whose list is unset if the reply was not a JSON array.
			mRetFlatCity = new RetFlatCity();

			// The reply is expected to be a bare JSON array of city objects, with no code or
			// describe wrapper.
			JSONArray dataArray = new JSONArray(response);
			if (dataArray != null) {

				List<RetFlatCity.FlatCityInfo> list = new ArrayList<RetFlatCity.FlatCityInfo>();
				mRetFlatCity.setList(list);
				for (int index = 0; index < dataArray.length(); index++) {

					// getJSONObject throws on an item that is not an object; the exception is
					// caught below, ending the loop with the cities read so far kept and print
					// skipped.
					JSONObject dataItem = dataArray.getJSONObject(index);
					if (dataItem != null) {
						RetFlatCity.FlatCityInfo info = new RetFlatCity.FlatCityInfo();
						info.setId(dataItem.optString("id"));
						// Missing keys become empty strings through optString.
						info.setRegionSort(dataItem.optString("regionSort"));
						list.add(info);
					}
				}

			}

			mRetFlatCity.print();


		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	@Override
	public void clear() {

	}

}
