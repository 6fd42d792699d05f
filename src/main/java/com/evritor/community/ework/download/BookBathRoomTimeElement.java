/*
 * Builds a request to the ework server's time range endpoint for one date and gender, the same two
 * values the shower room request takes, without a time range id. generateParams sends the cached
 * token first, then subDate and gender from the setters, and then lets CacheUtils.addStatParams
 * append to the list.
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
 * 洗浴预订时间
 * */
public class BookBathRoomTimeElement extends BaseElement {

	private String mUrl;
	private String mAction;

	private final String TAG = "BookBathRoomTimeElement";
	
	private String subDate; //yyyy-mm-dd
	private String gender;	//0-男，1-女
	
	public BookBathRoomTimeElement() {
		// Each instance gets "Action." + TAG + its creation time in milliseconds as its action,
		// which is what getAction returns.
		mAction = "Action." + TAG + System.currentTimeMillis();
	}
	
	
	public void setSubDate(String subDate) {
		this.subDate = subDate;
	}


	/**
	 * True is sent as "0" and false as "1"; left uncalled, the gender pair carries a null value.
	 */
	public void setGender(boolean isMan) {
		if(isMan)
			this.gender = "0";
		else
			this.gender = "1";
	}


	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getTimeRange";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		list.add(new BasicNameValuePair("subDate", subDate));
		list.add(new BasicNameValuePair("gender", gender));
		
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
