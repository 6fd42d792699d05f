/*
 * Builds the paged request for the user's booking list, filtered by houseName, and parses the JSON
 * array reply into a RetHouseBookList. The caller sets houseName with setParams and the page with
 * setPageIndex and setPageSize before generateParams runs. Each call to parseResponseData replaces
 * mRet with a new result. getRet returns it until clear drops it.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework2.data.HouseBookBean;
import com.evritor.community.ework2.data.RetHouseBookList;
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
 * 查询用户预约列表
 */
public class HouseBookListElement extends BaseElement {
	private String mUrl;
	private RetHouseBookList mRet;
	private final String TAG = "HouseBookList";
	/**
	 * The millisecond suffix keeps action strings distinct between instances created at different
	 * times.
	 */
	private String mAction = "Action.HouseBookList" + System.currentTimeMillis();

	private String houseName;
	/**
	 * pageIndex and pageSize stay 0 unless their setters are called, and 0 is then sent as "0".
	 */
	private int pageIndex;
	private int pageSize;

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWhouseOrderedListApp";
		return mUrl;
	}

	public HouseBookListElement() {
	}

	public void setParams(String houseName) {
		this.houseName = houseName;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public void parseResponse(String response) {
	}

	public RetHouseBookList getRet() {
		return mRet;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("houseName", houseName));
		// The ints are turned into strings by concatenation, so 2 is sent as "2".
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		CacheUtils.addStatParams(params);
		return params;
	}

	public void parseResponseData(String responseData) {
		LogUtils.d(TAG, "response:" + responseData);
		mRet = new RetHouseBookList();
		try {
			// The anonymous TypeToken subclass keeps the generic type List<HouseBookBean> at
			// runtime, which a plain List.class could not express to Gson.
			List<HouseBookBean> data = new Gson().fromJson(responseData, new TypeToken<List<HouseBookBean>>() {
			}.getType());
			mRet.setList(data);
		} catch (Exception e) {
			// On malformed JSON the list is never set, but mRet still exists and is printed below.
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
		// This drops the parsed list so a reused element starts empty.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}


}
