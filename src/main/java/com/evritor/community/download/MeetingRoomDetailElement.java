/*
 * Requests the details of one meeting room by id and maps the JSON reply to RetMeetingRoomDetail
 * through parseListResponse; parseResponse ignores the reply. Nothing is kept between calls, so
 * clear has nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMeetingRoomDetail;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会议室详情查询
 */
public class MeetingRoomDetailElement extends BaseElement {
	private final String TAG = "MeetingRoomDetail";
	private String mAction = "Action.MeetingRoomDetail" + System.currentTimeMillis();
	@Deprecated
	private String mToken;
	private String id;
	private String mUrl;

	/**
	 * The stored token is not sent; generateParams reads the token from CacheUtils.
	 */
	public void setFixedParams(String token) {
		this.mToken = token;
	}

	public void setParams( String id) {
		this.id = id;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/ework/getAppMeetingRoomDetail";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("id", id));
		CacheUtils.addStatParams(params);
		// Logs the parameter list directly, so mUrl need not be set first.
		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String json) {
	}

	public RetMeetingRoomDetail parseListResponse(String json) throws Exception {
		// Each call returns a new object; malformed JSON throws from Gson.
		return new Gson().fromJson(json, RetMeetingRoomDetail.class);
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}
}
