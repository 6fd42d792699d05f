/*
 * Sends a new booking for a listing: house id, contact phone and name, start and end time, use and
 * lease term. The caller supplies these with setParams before generateParams builds the form,
 * which also includes the cached token and the statistics parameters. parseResponseData only logs
 * the reply and replaces mRet with an empty RetBase tagged with TAG; it reads no field from the
 * body. clear releases that result.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 提交用户预约信息
 */
public class HouseSubmitBookElement extends BaseElement {
	private String mUrl;
	private RetBase mRet;
	private final String TAG = "HouseSubmitBook";
	/**
	 * The millisecond suffix keeps each instance's action string distinct.
	 */
	private String mAction = "Action.HouseSubmitBook" + System.currentTimeMillis();

	private String houseId;
	private String contactTel;
	private String contactName;
	private String startTime;
	private String endTime;
	private String useFor;
	private String leaseTerm;

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/insertEWhouseOrdered";
		return mUrl;
	}

	public HouseSubmitBookElement() {
	}

	/**
	 * All seven values are passed as strings and stored as given, with no check. Any value left
	 * unset stays null and is sent as a null parameter.
	 */
	public void setParams(String houseId, String contactTel, String contactName, String startTime, String endTime,
			String useFor, String leaseTerm) {
		this.houseId = houseId;
		this.contactTel = contactTel;
		this.contactName = contactName;
		this.startTime = startTime;
		this.endTime = endTime;
		this.useFor = useFor;
		this.leaseTerm = leaseTerm;
	}

	@Override
	public void parseResponse(String response) {
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("houseId", houseId));
		params.add(new BasicNameValuePair("contactTel", contactTel));
		params.add(new BasicNameValuePair("contactName", contactName));
		// startTime and endTime are forwarded in whatever format the caller used, and no order
		// between them is checked here.
		params.add(new BasicNameValuePair("startTime", startTime));
		params.add(new BasicNameValuePair("endTime", endTime));
		params.add(new BasicNameValuePair("useFor", useFor));
		params.add(new BasicNameValuePair("leaseTerm", leaseTerm));
		CacheUtils.addStatParams(params);
		return params;
	}

	public void parseResponseData(String responseData) {
		LogUtils.d(TAG, "response:" + responseData);
		// The reply body is logged but not parsed, so the returned RetBase holds only the tag.
		mRet = new RetBase(TAG);
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Safe to call before parsing or more than once.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}


}
