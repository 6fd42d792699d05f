/*
 * Builds the request that fetches one booking's detail and turns its JSON reply into a
 * RetHouseBookDetail. The caller sets the booking id with setParams before generateParams runs.
 * The request carries the cached token, that id and the common statistics parameters.
 * parseResponse ignores its input, so only parseResponseData fills mRet, and clear releases it
 * afterwards.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework2.data.HouseBookDetailBean;
import com.evritor.community.ework2.data.RetHouseBookDetail;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 查询用户预约详情
 */
public class HouseBookDetailElement extends BaseElement {
	private String mUrl;
	private RetHouseBookDetail mRet;
	private final String TAG = "HouseBookDetail";
	/**
	 * Appending the creation time in milliseconds gives each instance its own action string,
	 * unless two instances are created in the same millisecond.
	 */
	private String mAction = "Action.HouseBookDetail" + System.currentTimeMillis();

	private String id;

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/getEWhouseOrderedDetail";
		return mUrl;
	}

	public HouseBookDetailElement() {
	}

	/**
	 * If this is never called, id stays null and is sent as a null value.
	 */
	public void setParams(String id) {
		this.id = id;
	}

	/**
	 * Intentionally empty; mRet is filled only by parseResponseData.
	 */
	@Override
	public void parseResponse(String response) {
	}

	public RetHouseBookDetail getRet() {
		return mRet;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("id", id));
		CacheUtils.addStatParams(params);
		return params;
	}

	public void parseResponseData(String responseData) {
		LogUtils.d(TAG, "response:" + responseData);
		// mRet is created before parsing, so getRet returns a non-null result even when the JSON
		// fails to parse; in that case setInfo is never called.
		mRet = new RetHouseBookDetail();
		try {
			HouseBookDetailBean data = new Gson().fromJson(responseData, HouseBookDetailBean.class);
			mRet.setInfo(data);
		} catch (Exception e) {
			// The parse error is only printed; callers see it only through the missing info in
			// mRet.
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
		// Calling this when mRet is already null, or calling it twice, does nothing.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}


}
