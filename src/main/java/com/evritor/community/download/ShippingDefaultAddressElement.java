/*
 * Sends an address id to the setUseAddress endpoint of the personal-center server, with the cached
 * token and the stat params; the reply is not parsed.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ShippingDefaultAddressElement extends BaseElement {

	private String id;

	private String mUrl;

	private String mAction = "Action.ShippingDefaultAddressElement" + System.currentTimeMillis();

	public ShippingDefaultAddressElement() {
		
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/setUseAddress";
		return mUrl;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The id comes from setId and stays null if setId was never called.
		list.add(new BasicNameValuePair("id", id));
		CacheUtils.addStatParams(list);

		// The logged URL is whatever getUrl last stored, so it is null if getUrl has not run yet.
		LogUtils.d("ShippingDefaultAddressElement", "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String json) {

	}

	@Override
	public void clear() {}
}
