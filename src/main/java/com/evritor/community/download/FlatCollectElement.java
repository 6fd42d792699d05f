/*
 * Sends a room collection request carrying a room id, a collection id and an isRoomCollection
 * flag, then parses the resulting collection state into a RetFlatCollect. setParams supplies the
 * three values, and generateParams sends them with the cached token and the statistics fields. The
 * caller passes the reply to parseResponseData, which stores the result for getRet. parseResponse
 * and clear are empty, so the stored result survives clear.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatCollect;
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
 * 房源收藏接口
 *
 */
public class FlatCollectElement extends BaseElement {

	private final String TAG = "FlatCollect";
	private String mUrl; // 请求地址

	private String isRoomCollection;

	private String roomId;

	private String collectionId;

	@Deprecated
	private String mToken; // 修复参数：鉴权串

	private RetFlatCollect mRetFlatCollect;

	/**
	 * The millisecond suffix gives instances created at different moments different actions.
	 */
	private String mAction = "Action.FlatCollect" + System.currentTimeMillis();

	public FlatCollectElement() {

	}

	/**
	 * 设置修复参数
	 */
	@Deprecated
	public void setFixedParams(String token) {

		mToken = token;
	}

	/**
	 * Values are sent exactly as given, nulls included, and must be set before generateParams
	 * runs.
	 */
	public void setParams(String isRoomCollection,String roomId,String collectionId) {
		this.isRoomCollection = isRoomCollection;
		this.roomId = roomId;
		this.collectionId = collectionId;
	}


	public RetFlatCollect getRet() {

		return mRetFlatCollect;
	}

	@Override
	public String getUrl() {

		mUrl = ConfigUtils.SERVER_FLAT + "/house/roomCollection";
		return mUrl;

	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("isRoomCollection", isRoomCollection));
		nameValuePairs.add(new BasicNameValuePair("roomId", roomId));
		nameValuePairs.add(new BasicNameValuePair("collectionId", collectionId));
		CacheUtils.addStatParams(nameValuePairs); // 增加统计参数

		// Relies on getUrl having set mUrl beforehand.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePairs));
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

		// 解析数据
		LogUtils.d(TAG, "response:" + response);
		try {
			// Replaced on every call, so getRet reflects only the latest reply.
			mRetFlatCollect = new RetFlatCollect();

			// The reply is expected to be a JSON object; anything else throws JSONException, which
			// is caught below, leaving both fields unset and print skipped.
			JSONObject root = new JSONObject(response);
			if (root != null) {
				// A missing key gives an empty string through optString rather than null.
				mRetFlatCollect.setRoomCollectionStatus((root.optString("roomCollectionStatus")));
				mRetFlatCollect.setRoomCollectionId(root.optString("roomCollectionId"));
			}


			mRetFlatCollect.print();


		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	@Override
	public void clear() {

	}

}
