/*
 * Builds the paged listing query filtered by the cached project id, a houseRank code and
 * orderedTime, and parses the JSON array reply into a RetHouseList of HouseBean. houseRank and
 * orderedTime can be set together with setParams or one at a time with their own setters;
 * whichever call runs last before generateParams wins. Page index and size default to 0 unless
 * set. parseResponseData replaces mRet each time, getRet exposes it, and clear releases it.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.ework2.data.RetHouseList;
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
 * 查询场地列表
 */
public class HouseListElement extends BaseElement {
	private String mUrl;
	private RetHouseList mRet;
	private final String TAG = "HouseList";
	/**
	 * The millisecond suffix keeps each instance's action string distinct.
	 */
	private String mAction = "Action.HouseList" + System.currentTimeMillis();

	private String houseRank;
	private String orderedTime;
	private int pageIndex;
	private int pageSize;

	/**
	 * These rank codes match StationBean.houseRank: "3" for station, "4" for site and "5" for
	 * shop.
	 */
	public static final String HOUSE_RANK_STATION = "3";
	public static final String HOUSE_RANK_SITE = "4";
	public static final String HOUSE_RANK_SHOP = "5";

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWStationListApp";
		return mUrl;
	}

	public HouseListElement() {
	}

	public void setParams(String houseRank, String orderedTime) {
		this.houseRank = houseRank;
		this.orderedTime = orderedTime;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * This overrides any orderedTime given earlier through setParams.
	 */
	public void setOrderedTime(String orderedTime) {
		this.orderedTime = orderedTime;
	}

	public void setHouseRank(String houseRank) {
		this.houseRank = houseRank;
	}

	@Override
	public void parseResponse(String response) {
	}

	public RetHouseList getRet() {
		return mRet;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The project id is read from the cache each time params are built, not stored in the
		// element.
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		params.add(new BasicNameValuePair("houseRank", houseRank));
		params.add(new BasicNameValuePair("orderedTime", orderedTime));
		// With no setter calls, this sends pageIndex "0" and pageSize "0".
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		CacheUtils.addStatParams(params);
		return params;
	}

	public void parseResponseData(String responseData) {
		LogUtils.d(TAG, "response:" + responseData);
		mRet = new RetHouseList();
		try {
			// The TypeToken subclass keeps the element type HouseBean at runtime, so Gson builds
			// HouseBean objects instead of generic maps.
			List<HouseBean> data = new Gson().fromJson(responseData, new TypeToken<List<HouseBean>>() {
			}.getType());
			mRet.setList(data);
		} catch (Exception e) {
			// A parse failure leaves mRet without a list, but it is still printed below.
			e.printStackTrace();
		}
		mRet.print();
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Safe when nothing was parsed yet or after an earlier clear.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}


}
