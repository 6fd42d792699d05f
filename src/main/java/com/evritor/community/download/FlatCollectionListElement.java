/*
 * Builds one paged request for the rooms a user has collected and reads the reply into a
 * RetFlatCollectionList. Callers set userId with setFixedParams and the page values with
 * setParams. The HTTP layer then calls getUrl, generateParams and getAction, and passes the body
 * to parseResponseData, whose result getRet returns. The body is read as a bare JSON array with
 * one object per room, and each parse builds a fresh result.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFlatCollectionList;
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
 * CLASS: FlatCollectionListElement
 * 
 */
public class FlatCollectionListElement extends BaseElement {

	private final String TAG = "FlatCollectionList";

	private String mUrl;

	private String mAction;

	private String userId;
	private String pageIndex;
	private String pageSize;
	/*定长的请求参数*/
	@Deprecated
	private String mToken;

	/*返回参数*/
	private RetFlatCollectionList mRetFlatCollectionList;

	/***********************************************************************************************************************/
	/*									  FUNCTION: Constructors													   */
	/***********************************************************************************************************************/
	public FlatCollectionListElement() {
		// Appending the creation time in milliseconds gives each instance its own action string,
		// unless two are created in the same millisecond.
		mAction = "Action.FlatCollectionList" + System.currentTimeMillis();
	}

	/***********************************************************************************************************************/
	/*									  FUNCTION: Setter & Getter													   */
	/***********************************************************************************************************************/
	public void setFixedParams(String userId, String mToken) {
		this.userId = userId;
		this.mToken = mToken;
	}

	public void setParams(String pageIndex, String pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public RetFlatCollectionList getRet() {
		return mRetFlatCollectionList;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FLAT+"/house/roomCollectionList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// The token is read from CacheUtils each time the list is built, and the stat parameters
		// are appended after the four request pairs.
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("userId", userId));
		nameValuePairs.add(new BasicNameValuePair("pageIndex", pageIndex));
		nameValuePairs.add(new BasicNameValuePair("pageSize", pageSize));
		CacheUtils.addStatParams(nameValuePairs);

		// mUrl is assigned only in getUrl, so this log carries the URL only if getUrl ran first;
		// otherwise it passes null.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePairs));

		return nameValuePairs;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String response) {
	}

	public void parseResponseData(String response) {
		LogUtils.d(TAG, "response:"+response);
		try {

			// A new result replaces the previous one before parsing, so after a failed parse
			// getRet returns an object whose list this call never set, not the previous page.
			mRetFlatCollectionList = new RetFlatCollectionList();
			JSONArray object = new JSONArray(response);

			if(object != null){

				List<RetFlatCollectionList.FlatCollectionInfo> flatList = new ArrayList<RetFlatCollectionList.FlatCollectionInfo>();
				mRetFlatCollectionList.setList(flatList);
				// getJSONObject throws JSONException for an element that is not an object, which
				// ends the loop while keeping the rooms already added; for example [{...},{...},3]
				// leaves two entries.
				for (int i = 0; i < object.length(); i++) {
					JSONObject o = object.getJSONObject(i);
					if (o != null) {

						RetFlatCollectionList.FlatCollectionInfo info = new RetFlatCollectionList.FlatCollectionInfo();

						// optString yields an empty string for any key the object lacks, so
						// missing fields do not stop the parse.
						info.setCollectionId(o.optString("collectionId"));
						info.setRoomId(o.optString("roomId"));
						info.setRoomName(o.optString("roomName"));
						info.setRoomPrice(o.optString("roomPrice"));
						info.setDeposit(o.optString("deposit"));
						info.setRoomStatus(o.optString("roomStatus"));
						info.setRoomType(o.optString("roomType"));
						info.setImgPath(o.optString("imgPath"));

						flatList.add(info);
					}
				}
			}

			mRetFlatCollectionList.print();

		} catch (JSONException e) {
			// Parse failures are only printed, so callers learn of them only through what getRet
			// holds.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {

	}
}
