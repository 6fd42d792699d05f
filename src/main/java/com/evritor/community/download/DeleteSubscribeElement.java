/*
 * Deletes one of four kinds of user items. The type fixed at construction chooses both the
 * endpoint on the personal server and the id field to send. Callers set the id that matches that
 * type; the other ids stay empty strings and are not sent.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * @ClassName DeleteSubscribeElement
 * 
 */
public class DeleteSubscribeElement extends BaseElement {

	/**
	 * All ids start as empty strings, so a type whose id was never set sends an empty value rather
	 * than null.
	 */
	private String courtesyCardUseId = "", subId = "", subscribeId = "", id = "";
	private final String TAG = "DeleteSubScribeelement";

	private String mUrl, mAction = "Action.DeleteSubScribeelement" + System.currentTimeMillis(), deleteType;

	public static final String TYPE_DELETE_COUPON = "1";
	public static final String TYPE_DELETE_INVITATION = "2";
	public static final String TYPE_DELETE_SUBSCRIBE = "3";
	public static final String TYPE_DELETE_GIFT_COUPON = "4";

	/**
	 * deleteType must not be null, since getUrl and generateParams call equals on it.
	 */
	public DeleteSubscribeElement(String deleteType) {
		this.deleteType = deleteType;
	}

	public void setCourtesyCardUseId(String courtesyCardUseId) {
		this.courtesyCardUseId = courtesyCardUseId;
	}

	public void setSubId(String subId) {
		this.subId = subId;
	}

	public void setSubscribeId(String subscribeId) {
		this.subscribeId = subscribeId;
	}
	
	public void setId(String id){
		this.id = id;
	}

	@Override
	public String getUrl() {
		// Any type other than "1", "2" or "4" falls through to the subscribe endpoint, including
		// TYPE_DELETE_SUBSCRIBE "3". For example, "4" maps to /game/deleteUserPrizes.
		if (deleteType.equals(TYPE_DELETE_COUPON)) {
			mUrl = ConfigUtils.SERVER_PERSONAL + "/courtesy/deleteCourtesy";
		} else if (deleteType.equals(TYPE_DELETE_INVITATION)) {
			mUrl = ConfigUtils.SERVER_PERSONAL + "/invitation/deleteInvitation";
		}else if (deleteType.equals(TYPE_DELETE_GIFT_COUPON)) {
			mUrl = ConfigUtils.SERVER_PERSONAL + "/game/deleteUserPrizes";
		} else {
			mUrl = ConfigUtils.SERVER_PERSONAL + "/subscribe/deleteSubscribe";
		}
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// These branches mirror getUrl, so the id field matches the chosen endpoint: "1" sends
		// courtesyCardUseId, "2" sends subId, "4" sends id, and anything else sends subscribeId.
		if (deleteType.equals(TYPE_DELETE_COUPON)) {
			params.add(new BasicNameValuePair("courtesyCardUseId", courtesyCardUseId));
		} else if (deleteType.equals(TYPE_DELETE_INVITATION)) {
			params.add(new BasicNameValuePair("subId", subId));
		}else if (deleteType.equals(TYPE_DELETE_GIFT_COUPON)) {
			params.add(new BasicNameValuePair("id", id));
		} else {
			params.add(new BasicNameValuePair("subscribeId", subscribeId));
		}
		CacheUtils.addStatParams(params);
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
