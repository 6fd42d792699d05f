/*
 * Searches rooms by city, region, room type, price range, house type, area, configuration and
 * page, and turns the reply into a RetFlatList of FlatInfo entries. Two parse paths fill the same
 * fields: parseResponse reads an envelope object with code, describe and a "data" array, while
 * parseResponseList reads a bare array. Both replace mRetFlatList on each call, so getRet returns
 * only the last parsed result. Requests are built in the usual order: setParams, getUrl,
 * generateParams, getAction.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatList;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CLASS: FlatListElement 
 * 
 */
public class FlatListElement extends BaseElement {

	private final String TAG = "FlatList";
	private String mUrl;
	private String mAction;
	//房屋列表
	private String cityName;
	private String houseRegion;
	private String roomType;
	private String priceStart;
	private String priceEnd;
	private String houseType;
	private String houseArea;
	private String roomConfig;
	private String mPageIndex;
	private String mPageSize;
	/*定长的请求参数*/
	@Deprecated
	private String mToken;

	/*返回参数*/
	private RetFlatList mRetFlatList;

	/***********************************************************************************************************************/
	/*									  FUNCTION: Constructors													   */
	/***********************************************************************************************************************/
	public FlatListElement() {
		// The creation time in milliseconds makes the action string differ per instance, unless
		// two are built in the same millisecond.
		mAction = "Action.FlatList" + System.currentTimeMillis();
	}

	/***********************************************************************************************************************/
	/*									  FUNCTION: Setter & Getter													   */
	/***********************************************************************************************************************/
	@Deprecated
	public void setFixedParams(String mToken) {
		this.mToken = mToken;
	}

	/**
	 * Page index and size are the last two of ten positional Strings here, though generateParams
	 * sends them right after the token.
	 */
	public void setParams(String cityName,
	String houseRegion,
	String roomType,
	String priceStart,
	String priceEnd,
	String houseType,
	String houseArea,
	String roomConfig,
	String mPageIndex,
	String mPageSize) {
		this.cityName = cityName;
		this.houseRegion = houseRegion;
		this.roomType = roomType;
		this.priceStart = priceStart;
		this.priceEnd = priceEnd;
		this.houseType = houseType;
		this.houseArea = houseArea;
		this.roomConfig = roomConfig;
		this.mPageIndex = mPageIndex;
		this.mPageSize = mPageSize;
	}

	public RetFlatList getRet() {
		return mRetFlatList;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FLAT+"/house/selectRoomList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// The pair order is the token, then the page values, then the eight filters, then the stat
		// parameters that CacheUtils appends.
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("pageIndex", mPageIndex));
		nameValuePairs.add(new BasicNameValuePair("pageSize", mPageSize));
		nameValuePairs.add(new BasicNameValuePair("cityName", cityName));
		nameValuePairs.add(new BasicNameValuePair("houseRegion", houseRegion));
		nameValuePairs.add(new BasicNameValuePair("roomType", roomType));
		nameValuePairs.add(new BasicNameValuePair("priceStart", priceStart));
		nameValuePairs.add(new BasicNameValuePair("priceEnd", priceEnd));
		nameValuePairs.add(new BasicNameValuePair("houseType", houseType));
		nameValuePairs.add(new BasicNameValuePair("houseArea", houseArea));
		nameValuePairs.add(new BasicNameValuePair("roomConfig", roomConfig));
		CacheUtils.addStatParams(nameValuePairs);

		// The logged URL is mUrl, which only getUrl assigns, so getUrl must run first.
		LogUtils.d(this.TAG, "request:" + Utils.getRequest(this.mUrl, nameValuePairs));

		return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {

			// The result is replaced before parsing, so a body that is not a JSON object leaves
			// code, describe and the list unset by this call.
			mRetFlatList = new RetFlatList();

			JSONObject jsonObject = new JSONObject(response);

			// code and describe are read before "data", so they are kept when "data" is missing or
			// not an array; in that case setList is never called.
			mRetFlatList.setCode(jsonObject.optString("code"));
			mRetFlatList.setDescribe(jsonObject.optString("describe"));

			JSONArray object = jsonObject.optJSONArray("data");

			if(object != null){

				List<RetFlatList.FlatInfo> flatList = new ArrayList<RetFlatList.FlatInfo>();
				mRetFlatList.setList(flatList);
				for (int i = 0; i < object.length(); i++) {
					// getJSONObject throws for a non-object element, ending the loop with earlier
					// rooms kept; the exception is caught below.
					JSONObject o = object.getJSONObject(i);
					if (o != null) {

						RetFlatList.FlatInfo info = new RetFlatList.FlatInfo();

						// optString turns any missing key into an empty string.
						info.setId(o.optString("id"));
						info.setRoomName(o.optString("roomName"));
						info.setRoomPrice(o.optString("roomPrice"));
						info.setRoomType(o.optString("roomType"));
						info.setRoomLike(o.optString("roomLike"));
						info.setCustomTags(o.optString("customTags"));
						info.setCommonTags(o.optString("commonTags"));
						info.setRoomImage(o.optString("roomImage"));
						info.setIsLike(o.optString("isLike"));
						info.setIsCollection(o.optString("isCollection"));
						info.setImgPath(o.optString("imgPath"));

						flatList.add(info);
					}
				}
			}

			mRetFlatList.print();

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Failures are printed and swallowed, leaving whatever had been parsed into
			// mRetFlatList.
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction;
	}

	/**
	 * Expects a top-level JSON array instead of the envelope, so code and describe are never set,
	 * and the body is not logged. The field mapping copies parseResponse, so a change to one must
	 * be repeated in the other to keep the results alike.
	 */
	public void parseResponseList(String response) {
		try {

			mRetFlatList = new RetFlatList();

			JSONArray object = new JSONArray(response);

			if(object != null){

				List<RetFlatList.FlatInfo> flatList = new ArrayList<RetFlatList.FlatInfo>();
				mRetFlatList.setList(flatList);
				for (int i = 0; i < object.length(); i++) {
					// A non-object element throws here and ends the loop, keeping the rooms added
					// before it.
					JSONObject o = object.getJSONObject(i);
					if (o != null) {

						RetFlatList.FlatInfo info = new RetFlatList.FlatInfo();

						info.setId(o.optString("id"));
						info.setRoomName(o.optString("roomName"));
						info.setRoomPrice(o.optString("roomPrice"));
						info.setRoomType(o.optString("roomType"));
						info.setRoomLike(o.optString("roomLike"));
						info.setCustomTags(o.optString("customTags"));
						info.setCommonTags(o.optString("commonTags"));
						info.setRoomImage(o.optString("roomImage"));
						info.setIsLike(o.optString("isLike"));
						info.setIsCollection(o.optString("isCollection"));
						info.setImgPath(o.optString("imgPath"));

						flatList.add(info);
					}
				}
			}

			mRetFlatList.print();

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Failures are printed and swallowed, as in parseResponse.
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {

	}
}
