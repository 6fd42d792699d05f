/*
 * Fetches the details of one room by id and parses the reply into a RetFlatDetails. It holds one
 * FlatDetailsInfo built from the top-level fields, plus a list of FlatMemberInfo entries when a
 * "memberList" array is present. Calls run setParams, then getUrl, generateParams and getAction,
 * then parseResponseData, then getRet. parseResponse only logs the body.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatDetails;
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
 * CLASS: FlatDetailsElement
 * 
 */
public class FlatDetailsElement extends BaseElement {

	private final String TAG = "FlatDetails";

	private String mUrl;

	private String mAction;

	/*变长的请求参数*/
	private String mId;

	/*定长的请求参数*/
	@Deprecated
	private String mToken;

	/*返回参数*/
	private RetFlatDetails mRetFlatDetails;

	/***********************************************************************************************************************/
	/*									  FUNCTION: Constructors													   */
	/***********************************************************************************************************************/
	public FlatDetailsElement() {
		// The creation time in milliseconds makes the action string differ per instance, unless
		// two are built in the same millisecond.
		mAction = "Action.FlatDetails" + System.currentTimeMillis();
	}

	/***********************************************************************************************************************/
	/*									  FUNCTION: Setter & Getter													   */
	/***********************************************************************************************************************/
	@Deprecated
	public void setFixedParams(String mToken) {
		this.mToken = mToken;
	}

	public void setParams(String id) {
		this.mId = id;
	}

	public RetFlatDetails getRet() {
		return mRetFlatDetails;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FLAT+"/house/roomDetail";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// The token is read from CacheUtils at build time, and the stat parameters follow the id.
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("id", mId));
		CacheUtils.addStatParams(nameValuePairs);

		// The logged URL is mUrl, which only getUrl sets, so getUrl must run first for it to
		// appear.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePairs));

		return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
	}

	@Override
	public String getAction() {
		return mAction;
	}

	public void parseResponseData(String response) {
		LogUtils.d(TAG, "response:"+response);

		// The result is created before the try, so getRet is non-null even when the body is not a
		// JSON object.
		mRetFlatDetails = new RetFlatDetails();

		try {
			JSONObject object = new JSONObject(response);

			if(object != null){

						// Every top-level field is read with optString, so absent keys become
						// empty strings; the info is attached before the member list is examined.
						RetFlatDetails.FlatDetailsInfo info = new RetFlatDetails.FlatDetailsInfo();

						info.setId(object.optString("id"));
						info.setHouseId(object.optString("houseId"));
						info.setRoomName(object.optString("roomName"));
						info.setRoomPrice(object.optString("roomPrice"));
						info.setRoomType(object.optString("roomType"));
						info.setRoomOrientation(object.optString("roomOrientation"));
						info.setRoomArea(object.optString("roomArea"));
						info.setRoomBed(object.optString("roomBed"));
						info.setRoomFloor(object.optString("roomFloor"));
						info.setRoomLayout(object.optString("roomLayout"));
						info.setRoomLike(object.optString("roomLike"));
						info.setToilet(object.optString("toilet"));
						info.setCustomTags(object.optString("customTags"));
						info.setCommonTags(object.optString("commonTags"));
						info.setRoomImage(object.optString("roomImage"));
						info.setRoomConfig(object.optString("roomConfig"));
						info.setRoomStatus(object.optString("roomStatus"));
						info.setHouseName(object.optString("houseName"));
						info.setHouseAddr(object.optString("houseAddr"));
						info.setHouseDesc(object.optString("houseDesc"));
						info.setLongitude(object.optString("longitude"));
						info.setLatitude(object.optString("latitude"));
						info.setIsLike(object.optString("isLike"));
						info.setIsCollection(object.optString("isCollection"));
						info.setCollectionId(object.optString("collectionId"));
						info.setRoomLikeId(object.optString("roomLikeId"));
						info.setImgPath(object.optString("imgPath"));

						// parseImgPath receives the imgPath just stored, so it must run after
						// setImgPath.
						info.parseImgPath(info.getImgPath());
						mRetFlatDetails.setInfo(info);

				// optJSONArray returns null when "memberList" is absent or not an array, and then
				// setMemberList is never called.
				JSONArray objectMemberList = object.optJSONArray("memberList");

				if(objectMemberList != null){
					List<RetFlatDetails.FlatMemberInfo> flatList = new ArrayList<RetFlatDetails.FlatMemberInfo>();
					mRetFlatDetails.setMemberList(flatList);
					for (int i = 0; i < objectMemberList.length(); i++) {
						// optJSONObject returns null for an element that is not an object, so such
						// members are skipped instead of aborting the loop.
						JSONObject o = objectMemberList.optJSONObject(i);
						if (o != null) {

							RetFlatDetails.FlatMemberInfo memberInfo = new RetFlatDetails.FlatMemberInfo();

							memberInfo.setId(o.optString("id"));
							memberInfo.setHouseId(o.optString("houseId"));
							memberInfo.setRoomName(o.optString("roomName"));
							memberInfo.setGender(o.optString("gender"));
							memberInfo.setConstellation(o.optString("constellation"));
							memberInfo.setOccupation(o.optString("occupation"));
							memberInfo.setPersonalId(o.optString("personalId"));

							// The interests array is sized to the JSON array, and each slot takes
							// the "interests" string of the matching object; a non-object element
							// leaves its slot null, so [{"interests":"music"},7] gives {"music",
							// null]. An empty or absent array skips setPubInterests.
							JSONArray array = o.optJSONArray("pubInterests");
							if(array != null && array.length()>0){
								String[] interests = new String[array.length()];
								for(int j = 0;j<array.length();j++){
									JSONObject ob = array.optJSONObject(j);
									if(ob != null){
										interests[j] = ob.optString("interests");
									}
								}
								memberInfo.setPubInterests(interests);
							}

							flatList.add(memberInfo);
						}
					}
				}
			}

			mRetFlatDetails.print();

		} catch (JSONException e) {
			// Only JSONException, raised when the body is not a JSON object, is caught and
			// printed.
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {

	}
}
