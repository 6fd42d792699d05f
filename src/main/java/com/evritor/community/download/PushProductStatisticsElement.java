/*
 * Sends a message id, the token and the stat params to a CRM endpoint, and does not read the
 * reply. Callers set setMessageId before generateParams, or the value goes out as null; clear has
 * nothing to release.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PushProductStatisticsElement extends BaseElement {

	private String mUrl;
	/**
	 * Timestamped at construction, so instances made in different milliseconds have their own
	 * action.
	 */
	private String mAction = "Action.Property" + System.currentTimeMillis();
	private String messageId;
	public PushProductStatisticsElement() {
		super();
	}
	
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_CRM + "/sell/updateIntentionType";
		return mUrl;
	}
	
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("messageId", messageId));
		CacheUtils.addStatParams(params);
		return params;
	}

	public void parseResponse(String input) {}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {}

}
