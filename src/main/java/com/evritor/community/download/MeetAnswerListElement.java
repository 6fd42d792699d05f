/*
 * Requests the meeting sign-in log list for a subId, filtered by logType, and maps the JSON array
 * reply onto MeetAnswerStateBean with Gson. Callers set subId via setParams and the type via
 * setSubscribeStatus, usually one of the TYPE constants. getUrl must run before generateParams so
 * mUrl is set for the log. The list returned by parseListResponse is also kept in mList, which
 * clear empties.
 */
package com.evritor.community.download;

import com.evritor.community.data.MeetAnswerStateBean;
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
 * 会议签到回执列表
 */
public class MeetAnswerListElement extends BaseElement {
	private final String TAG = "MeetAnswerListElement";
	private String mAction = "Action.MeetAnswerListElement" + System.currentTimeMillis();
	private List<MeetAnswerStateBean> mList;
	private String mUrl, subId, logType;
	/**
	 * Values callers can pass to setSubscribeStatus; they are sent as logType unchanged.
	 */
	public final static String TYPE_NO_ANSWER = "1";
	public final static String TYPE_YET_ANSWER = "2";
	public final static String TYPE_YET_SIGN_IN = "3";

	public void setParams(String subId) {
		this.subId = subId;
	}

	public void setSubscribeStatus(String logType) {
		this.logType = logType;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/MeetingSign/getsignLogList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("logType", logType));
		params.add(new BasicNameValuePair("subId", subId));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String json) {
	}

	public List<MeetAnswerStateBean> parseListResponse(String json) throws Exception {
		mList = new ArrayList<MeetAnswerStateBean>();
		// Gson's result replaces the empty list built just above; malformed JSON throws from here,
		// and a JSON null gives a null list.
		mList = new Gson().fromJson(json, new TypeToken<List<MeetAnswerStateBean>>() {
		}.getType());
		return mList;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// This empties the same list object that parseListResponse returned, so a caller still
		// holding it sees it become empty.
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}
}
