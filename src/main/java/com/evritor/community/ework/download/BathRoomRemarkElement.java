/*
 * Describes one request to the ework server's shower index endpoint. getUrl builds the address
 * from the configured server base. generateParams sends the cached token plus whatever
 * CacheUtils.addStatParams appends to the same list. Each instance gets its own action string at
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
 * 浴室订单备注
 * */
public class BathRoomRemarkElement extends BaseElement {

	private String mUrl;
	private String mAction;
	
	private final String TAG = "BathRoomRemarkElement";
	
	public BathRoomRemarkElement() {
		// The action is "Action." + TAG + the creation time in milliseconds, so two elements
		// created in the same millisecond get the same action.
		mAction = "Action." + TAG + System.currentTimeMillis();
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getShowerIndex";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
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
