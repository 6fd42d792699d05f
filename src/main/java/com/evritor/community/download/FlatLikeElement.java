/*
 * Sends a like or unlike for one room and reads back the room's like count, like status and like
 * id from a single JSON object into a RetFlatLike. setParams takes isLike, roomId and roomLikeId.
 * The HTTP layer then uses getUrl, generateParams and getAction before passing the body to
 * parseResponseData, whose result getRet returns.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatLike;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CLASS: FlatLikeElement
 * 
 */
public class FlatLikeElement extends BaseElement {

	private final String TAG = "FlatLike";

	private String mUrl;

	private String mAction;

	private String isLike;
	private String roomId;
	private String roomLikeId;
	/*定长的请求参数*/
	@Deprecated
	private String mToken;

	/*返回参数*/
	private RetFlatLike mRetFlatLike;

	/***********************************************************************************************************************/
	/*									  FUNCTION: Constructors													   */
	/***********************************************************************************************************************/
	public FlatLikeElement() {
		// The creation time in milliseconds makes the action string differ per instance, unless
		// two are built in the same millisecond.
		mAction = "Action.FlatLike" + System.currentTimeMillis();
	}

	/***********************************************************************************************************************/
	/*									  FUNCTION: Setter & Getter													   */
	/***********************************************************************************************************************/
	@Deprecated
	public void setFixedParams(String mToken) {
		this.mToken = mToken;
	}

	public void setParams(String isLike, String roomId, String roomLikeId) {
		this.isLike = isLike;
		this.roomId = roomId;
		this.roomLikeId = roomLikeId;
	}

	public RetFlatLike getRet() {
		return mRetFlatLike;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FLAT+"/house/roomLike";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// The token is read from CacheUtils at build time, and the three values are sent exactly
		// as setParams stored them.
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("isLike", isLike));
		nameValuePairs.add(new BasicNameValuePair("roomId", roomId));
		nameValuePairs.add(new BasicNameValuePair("roomLikeId", roomLikeId));
		CacheUtils.addStatParams(nameValuePairs);

		// This log includes the URL only after getUrl has assigned mUrl.
		LogUtils.d(this.TAG, "request:" + Utils.getRequest(this.mUrl, nameValuePairs));

		return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
	}

	@Override
	public String getAction() {
		return mAction;
	}

	public void parseResponseData(String response) {
		LogUtils.d(TAG, "response:"+response);
		try {

			// The result is created inside the try before parsing, so a body that is not a JSON
			// object leaves a fresh RetFlatLike that this call set no fields on.
			mRetFlatLike = new RetFlatLike();

			JSONObject object = new JSONObject(response);

			if(object != null){

				// All three values stay strings, with an empty string for a missing key; the count
				// is not converted to a number here.
				mRetFlatLike.setRoomLikeCount(object.optString("roomLikeCount"));
				mRetFlatLike.setLikeStatus(object.optString("likeStatus"));
				mRetFlatLike.setRoomLikeId(object.optString("roomLikeId"));

			}

			mRetFlatLike.print();

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Any failure is printed and swallowed, so callers see it only through what getRet
			// holds.
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {

	}
}
