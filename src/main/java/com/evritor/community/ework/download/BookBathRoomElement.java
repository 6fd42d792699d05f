/*
 * Builds a request to the ework server's shower room list endpoint for a chosen date, gender and
 * time range. Callers fill the three values through setters before generateParams runs. That
 * method then sends the cached token, those three values and the pairs from
 * CacheUtils.addStatParams, in that order.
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
 * 洗浴预定
 * */
public class BookBathRoomElement extends BaseElement {

	private String mUrl;
	private String mAction;
	
	private final String TAG = "BookBathRoomElement";
	
	private String subDate; //yyyy-mm-dd
	private String gender;	//0-男，1-女
	private String timerangeId; //时间段ID
	
	public BookBathRoomElement() {
		mAction = "Action." + TAG + System.currentTimeMillis();
	}
	
	
	public void setSubDate(String subDate) {
		this.subDate = subDate;
	}

	public void setTimerangeId(String timerangeId) {
		this.timerangeId = timerangeId;
	}

	/**
	 * Maps the flag to the server code: true gives "0" and false gives "1"; until this is called,
	 * gender stays null.
	 */
	public void setGender(boolean isMan) {
		if(isMan)
			this.gender = "0";
		else
			this.gender = "1";
	}

	@Override
	public String getUrl() {
		// The URL is rebuilt on every call, so it follows the current value of
		// ConfigUtils.SERVER_EWORK.
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getShowerRoomList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		// Values that were never set are still added, as pairs with null values, rather than left
		// out.
		list.add(new BasicNameValuePair("subDate", subDate));
		list.add(new BasicNameValuePair("gender", gender));
		list.add(new BasicNameValuePair("timerangeId", timerangeId));
		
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
