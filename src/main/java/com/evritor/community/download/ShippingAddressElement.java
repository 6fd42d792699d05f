/*
 * Fetches one page of the user's shipping addresses and turns the JSON array reply into a
 * RetShippingAddress. setFixedParams supplies the user id and setParams the page number and size.
 * generateParams sends these values, and parseResponseData builds the result that getRet returns.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetShippingAddress;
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

public class ShippingAddressElement extends BaseElement {
	private final String TAG = "ShippingAddress";

	private String userId;
	private String pageIndex;
	private String pageSize;

	@Deprecated
	private String mToken;
	private RetShippingAddress mRetShippingAddress;

	private String mUrl;

	private String mAction = "Action.ShippingAddress" + System.currentTimeMillis();

	public ShippingAddressElement() {
		
	}

	public void setFixedParams(String userId, String token) {
		this.userId = userId;
		this.mToken = token;
	}

	public void setParams(String pageIndex, String pageSize) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public RetShippingAddress getRet() {
		return mRetShippingAddress;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/getUserAddressList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("userId", userId));
		// The page index goes out under the server's name pageNo.
		list.add(new BasicNameValuePair("pageNo", pageIndex));
		list.add(new BasicNameValuePair("pageSize", pageSize));
		CacheUtils.addStatParams(list);

		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	public String getAction() {
		return mAction;
	}

	/**
	 * Expects a top-level JSON array in which each element becomes one ShippingAddressInfo; a key
	 * missing from an element reads as an empty string through optString.
	 */
	public void parseResponseData(String json) {
		LogUtils.d(TAG, "response:" + json);
		try {
			mRetShippingAddress = new RetShippingAddress();
			JSONArray jo = new JSONArray(json);
			if (jo != null) {
				List<RetShippingAddress.ShippingAddressInfo> list = new ArrayList<RetShippingAddress.ShippingAddressInfo>();
				// The list is attached before the loop runs. If element 3 of 5 is not an object,
				// getJSONObject throws, and the result keeps the two entries already added.
				mRetShippingAddress.setList(list);

				for (int i = 0; i < jo.length(); i++) {
					JSONObject data = jo.getJSONObject(i);
					if (data != null) {
						RetShippingAddress.ShippingAddressInfo info = new RetShippingAddress.ShippingAddressInfo();
						info.setId(data.optString("id"));
						info.setUserName(data.optString("userName"));
						info.setUserPhone(data.optString("userPhone"));
						info.setCellName(data.optString("cellName"));
						info.setProjectId(data.optString("projectId"));
						info.setAddr(data.optString("addr"));
						info.setViewAddList(data.optString("viewAddList"));
						info.setBuildingId(data.optString("buildingId"));
						info.setAreaId(data.optString("areaId"));
						list.add(info);
					}
				}
			}
			mRetShippingAddress.print();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void clear() {}

	@Override
	public void parseResponse(String json) {

	}
}
