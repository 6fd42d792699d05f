/*
 * Submits a meeting-room booking: twelve caller values set through setParams are sent with the
 * cached token. The JSON reply is mapped to RetMeetingRoomOrder.OrderInfo and wrapped in a new
 * RetMeetingRoomOrder. The object keeps no result, so clear has nothing to release and each parse
 * stands alone.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMeetingRoomOrder;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会议室预订提交
 */
public class MeetingRoomOrderElement extends BaseElement {
	private final String TAG = "MeetingRoomOrder";
	private String mAction = "Action.MeetingRoomOrder" + System.currentTimeMillis();
	@Deprecated
	private String mToken;
	private String boardroomName, boardroomCode,	boardroomId,		totalCost,
	price	,	maxNum	,	sDate,	bTime	,	eTime	,	invoicetitle	,	title	,	remind	;
	private String mUrl;

	public void setFixedParams(String token) {
		this.mToken = token;
	}

	/**
	 * Arguments are positional and all strings, so swapping two, such as bTime and eTime, is not
	 * caught here; each is sent as given, nulls included.
	 */
	public void setParams( String boardroomName, String boardroomCode,
			String boardroomId,
			String totalCost,
			String price	,
			String maxNum	,
			String sDate,
			String bTime	,
			String eTime	,
			String invoicetitle	,
			String title	,
			String remind	) {
		this.boardroomName = boardroomName;
		this.boardroomCode = boardroomCode;
		this.boardroomId = boardroomId;
		this.totalCost = totalCost;
		this.price = price;
		this.maxNum = maxNum;
		this.sDate = sDate;
		this.bTime = bTime;
		this.eTime = eTime;
		this.invoicetitle = invoicetitle;
		this.title = title;
		this.remind = remind;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/ework/subMeetingRoom";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The boardroom fields go out under meetingroom keys: boardroomName as meetingroomName,
		// boardroomCode as meetingroomCode and boardroomId as meetingroomId.
		params.add(new BasicNameValuePair("meetingroomName", boardroomName));
		params.add(new BasicNameValuePair("meetingroomCode", boardroomCode));
		params.add(new BasicNameValuePair("meetingroomId", boardroomId));
		// totalCost, price and maxNum are sent as text, and nothing here checks totalCost against
		// price.
		params.add(new BasicNameValuePair("totalCost", totalCost));
		params.add(new BasicNameValuePair("price", price));
		params.add(new BasicNameValuePair("maxNum", maxNum));
		params.add(new BasicNameValuePair("sDate", sDate));
		params.add(new BasicNameValuePair("bTime", bTime));
		params.add(new BasicNameValuePair("eTime", eTime));
		params.add(new BasicNameValuePair("invoicetitle", invoicetitle));
		params.add(new BasicNameValuePair("title", title));
		params.add(new BasicNameValuePair("remind", remind));
		CacheUtils.addStatParams(params);
		// Logs params.toString directly, independent of mUrl.
		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String json) {
	}

	public RetMeetingRoomOrder parseListResponse(String json) throws Exception {
		// A fresh wrapper is built on each call; if Gson throws on malformed JSON, no wrapper is
		// returned.
		RetMeetingRoomOrder mRet=new RetMeetingRoomOrder();
		RetMeetingRoomOrder.OrderInfo info=new Gson().fromJson(json, RetMeetingRoomOrder.OrderInfo.class);
		mRet.setInfo(info);
		return mRet;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}
}
