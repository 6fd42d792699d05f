/*
 * Asks the food server for the user's shopping cart list, sending the cached token and the user id
 * set through setUserId. Nothing here parses the reply or logs the request.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取用户购物车信息
 */
public class ShoppingTrolleyInfoElement extends BaseElement {

	private String mUrl;
	private String userId;
	/**
	 * token
	 */
	@Deprecated
	private String mToken;
	private String mAction = "Action.ShoppingTrolleyInfoElement" + System.currentTimeMillis();

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD + "/commodity/getShoppingCartList3";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// Null unless setUserId was called before generateParams.
		list.add(new BasicNameValuePair("userId", userId));
		CacheUtils.addStatParams(list);
		return list;
	}

	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String json) {

	}

	/**
	 * @param mToken
	 *            the mToken to set
	 */
	@Deprecated
	public void setmToken(String mToken) {
		// Only stored; generateParams takes the token from CacheUtils.getToken() rather than from
		// this field.
		this.mToken = mToken;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public void clear() {
	}
}
