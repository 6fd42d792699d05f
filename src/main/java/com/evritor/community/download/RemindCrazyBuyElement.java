/*
 * Turns a snap-up reminder on or off for a product in an activity. The caller sets the product,
 * activity, type and flag, and the reply is not read. Any value never set is sent as null.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RemindCrazyBuyElement extends BaseElement {

	private String productId;
	private String flag;
	private String actId;
	private String actType;
	private String mUrl;
	private String mAction = "Action.RemindCrazyBuyElement"
			+ System.currentTimeMillis();

	/**
	 * Callers pass one of these to setFlag, which stores the other one.
	 */
	public static final String FLAG_REMIND = "1";
	public static final String FLAG_UNREMIND = "0";

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setActId(String actId) {
		this.actId = actId;
	}

	public void setActType(String actType) {
		this.actType = actType;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD + "/group/addSnapupRemind";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("productId", productId));
		params.add(new BasicNameValuePair("flag", flag));
		params.add(new BasicNameValuePair("actId", actId));
		params.add(new BasicNameValuePair("actType", actType));
		CacheUtils.addStatParams(params);
		return params;
	}

	@Override
	public void parseResponse(String input) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}

	/**
	 * Stores the opposite of the value given: FLAG_REMIND results in "0" being sent, and anything
	 * else, FLAG_UNREMIND included, results in "1". A null argument throws NullPointerException.
	 */
	public void setFlag(String flag) {

		if (flag.equals(FLAG_REMIND)) {
			this.flag = FLAG_UNREMIND; // 取消提醒
		} else {
			this.flag = FLAG_REMIND; // 提醒
		}

	}

}
