/*
 * Builds the request for one listing's detail, keyed by id and orderedTime, and parses the JSON
 * object reply into a HouseBean wrapped in a RetHouseDetail. setParams must set both values before
 * generateParams runs; either one left unset is sent as null. parseResponse ignores its input, so
 * parseResponseData is the only path that fills mRet. clear releases mRet afterwards.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.ework2.data.RetHouseDetail;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 查询场地详情
 */
public class HouseDetailElement extends BaseElement {
	private String mUrl;
	private RetHouseDetail mRet;
	private final String TAG = "HouseList";
	/**
	 * The millisecond suffix gives each instance its own action string.
	 */
	private String mAction = "Action.HouseDetail" + System.currentTimeMillis();

	private String id;
	private String orderedTime;

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWStationDetail";
		return mUrl;
	}

	public HouseDetailElement() {
	}

	public void setParams(String id, String orderedTime) {
		this.id = id;
		this.orderedTime = orderedTime;
	}

	@Override
	public void parseResponse(String response) {
	}

	public RetHouseDetail getRet() {
		return mRet;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("id", id));
		// orderedTime is sent as the raw string the caller passed, with no formatting or check
		// done here.
		params.add(new BasicNameValuePair("orderedTime", orderedTime));
		CacheUtils.addStatParams(params);
		return params;
	}

	public void parseResponseData(String responseData) {
		LogUtils.d(TAG, "response:" + responseData);
		// mRet is replaced on every parse, even when the parse below throws, so a failed parse
		// leaves a result without info.
		mRet = new RetHouseDetail();
		try {
			HouseBean data = new Gson().fromJson(responseData, HouseBean.class);
			mRet.setInfo(data);
		} catch (Exception e) {
			// Exceptions from malformed JSON are swallowed here; mRet.print still runs.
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
		// Safe to call repeatedly, since a null mRet is skipped.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}


}
