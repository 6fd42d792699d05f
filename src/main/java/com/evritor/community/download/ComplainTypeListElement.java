/*
 * Builds the request for complaint categories under a parent business id. The id is sent with the
 * cached token and the shared stat fields.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 搜索投诉类别类
 * @ClassName ComplainTypeListElement
 * 
 */
public class ComplainTypeListElement extends BaseElement{

	private String mUrl;
	private String busPid;
	private final String TAG = "ComplainTypeListElement";
	/**
	 * The creation time in milliseconds makes the action name differ between instances made at
	 * different moments.
	 */
	private String mAction = "Action.ComplainTypeList" + System.currentTimeMillis();
	
	@Deprecated
	private String mToken;
	
	@Deprecated
	public void setmToken(String mToken) {
		this.mToken = mToken;
	}
	
	
	public ComplainTypeListElement() {
		// Starts with a fixed default parent id, so a request made without setBusPid still names
		// one. setBusPid replaces it.
		busPid = "ddecd2f2-0a92-11e5-b693-000c29a71492";
	}

	public void setBusPid(String busPid) {
		this.busPid = busPid;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY+"/incident/getBuss";

		LogUtils.d(TAG, "url:" + mUrl);
		
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("busPid", busPid));
		CacheUtils.addStatParams(params);
		// Logs with the URL that getUrl last stored.
		LogUtils.i(TAG, mUrl, params);
		return params;
	}
	

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String response) {
	}
	
	@Override
	public void clear() {
	}

}
