/*
 * Builds a request for one meeting room's details from the ework server, with the room identified
 * by the id set through setId. generateParams sends the cached token, that id and the pairs that
 * CacheUtils.addStatParams adds. getAction returns the per-instance action string made at
 * construction.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会议室详情获取
 * */
public class MeetingRoomDetailElement extends BaseElement {

	private String mUrl;
	private String mAction;
	
	private final String TAG = "MeetingRoomDetailElement";
	
	private String id;
	
	public MeetingRoomDetailElement() {
		mAction = "Action." + TAG + System.currentTimeMillis();
	}
	
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getUrl() {
		// The address is rebuilt from ConfigUtils.SERVER_EWORK on each call rather than fixed at
		// construction.
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getAppBoardRoomsDetail";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// If setId was never called, the id pair carries a null value.
		list.add(new BasicNameValuePair("id", id));
		CacheUtils.addStatParams(list);
		return list;
	}

	@Override
	public void parseResponse(String jsonStr) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}

}
