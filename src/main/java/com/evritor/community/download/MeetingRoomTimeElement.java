/*
 * Queries the time slots of one meeting room on a given date and maps the JSON reply to
 * RetMeetingRoomTime. Callers set the room id and date with setParams. The token always comes from
 * CacheUtils, and nothing is kept after parseListResponse returns.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMeetingRoomTime;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 根据id查询会议室时间段
 */
public class MeetingRoomTimeElement extends BaseElement {
	private final String TAG = "MeetingRoomTime";
	private String mAction = "Action.MeetingRoomTime" + System.currentTimeMillis();
	@Deprecated
	private String mToken;
	private String id,date;
	private String mUrl;

	public void setFixedParams(String token) {
		this.mToken = token;
	}

	/**
	 * The date is sent as given; no format is checked here.
	 */
	public void setParams( String id, String date) {
		this.id = id;
		this.date = date;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/ework/getMeetingRoomTimeById";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The id goes out under the key meetingRoomId.
		params.add(new BasicNameValuePair("meetingRoomId", id));
		params.add(new BasicNameValuePair("date", date));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String json) {
	}

	public RetMeetingRoomTime parseListResponse(String json) throws Exception {
		// Gson throws on malformed JSON, and each call builds a new object.
		return new Gson().fromJson(json, RetMeetingRoomTime.class);
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}
}
