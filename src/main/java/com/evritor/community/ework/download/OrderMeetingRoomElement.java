/*
 * Builds a paged query for meeting rooms on the ework server, filtered by a begin date, an end
 * date and a capacity. All five values are plain strings stored unchanged by their setters, so any
 * formatting or number conversion happens in the caller. generateParams sends them after the
 * cached token and before the pairs from CacheUtils.addStatParams.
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
 *预定会议室
 * */
public class OrderMeetingRoomElement extends BaseElement {

	private String mUrl;
	private String mAction;

	private final String TAG = "OrderMeetingRoomElement";
	
	private String begDate;
	private String endDate;
	private String maxNum;
	private String pageIndex;
	private String pageSize;
	
	public OrderMeetingRoomElement() {
		// The action is "Action." + TAG + the creation time in milliseconds and stays fixed for
		// the life of the instance.
		mAction = "Action." + TAG + System.currentTimeMillis();
	}

	

	public void setBegDate(String begDate) {
		this.begDate = begDate;
	}



	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}



	public void setMaxNum(String maxNum) {
		this.maxNum = maxNum;
	}



	/**
	 * Page values are kept as text and not checked here; a caller passing "1" and "10" sends
	 * exactly those strings.
	 */
	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}



	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}



	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getAppBoardRooms";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The parameters are added in a fixed order: token, the two dates, capacity, page index,
		// then page size.
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("begDate", begDate));
		list.add(new BasicNameValuePair("endDate", endDate));
		list.add(new BasicNameValuePair("maxNum", maxNum));
		list.add(new BasicNameValuePair("pageIndex", pageIndex));
		list.add(new BasicNameValuePair("pageSize", pageSize));
		CacheUtils.addStatParams(list);
		return list;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String jsonStr) {
		
	}

	@Override
	public void clear() {

	}

}
