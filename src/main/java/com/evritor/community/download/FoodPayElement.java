/*
 * Posts a food purchase to the server and reads back payment identifiers. Callers fill the user,
 * product and delivery fields through the setters, and the network layer sends generateParams to
 * getUrl. parseResponse then stores a RetFoodPay that getRet exposes until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFoodPay;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodPayElement extends BaseElement {
	
	private final String TAG = "FoodPay";
	
	@Deprecated
	private String mToken;
	private String mUserId;
	private String mProductId;
	private String mProductName;
	private String mPrice;
	private String mAddr;
	private String mContact;
	private String mMobile;

	/**
	 * These default to empty strings, so projectId and areaId are sent as "" when setExtandParams
	 * is never called.
	 */
	private String mProjectId = "";
	private String mAreaId = "";
	
	private String mUrl;
	private String mAction;

	private RetFoodPay mRetFoodPay;

	public FoodPayElement() {
		mAction = "Action.FoodPay" + System.currentTimeMillis();
	}

	/**
	 * Only userId reaches the request from here; the token that generateParams sends comes from
	 * CacheUtils, not from this argument.
	 */
	public void setFixedParams(String userId, String token) {
		mToken = token;
		mUserId = userId;
	}
	
	public void setParams(String productId, String productName, String price, String addr, String contact, String mobile) {
		mProductId = productId;
		mProductName = productName;
		mPrice = price;
		mAddr = addr;
		mContact = contact;
		mMobile = mobile;
	}

	public void setExtandParams(String projectId, String areaId) {

		mProjectId = projectId;
		mAreaId = areaId;
	}
	
	public RetFoodPay getRet() {
		return mRetFoodPay;
	}
	
	@Override
	public String getUrl() {
		
		mUrl = ConfigUtils.SERVER_FOOD + "/product/updateProductPrice";
		LogUtils.d(TAG, "url:"+mUrl);
		
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("userId", mUserId));
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("productId", mProductId));
		nameValuePairs.add(new BasicNameValuePair("productName", mProductName));
		nameValuePairs.add(new BasicNameValuePair("price", mPrice));
        nameValuePairs.add(new BasicNameValuePair("addr", mAddr));
        nameValuePairs.add(new BasicNameValuePair("contactUser", mContact));
        nameValuePairs.add(new BasicNameValuePair("mobile", mMobile));
        nameValuePairs.add(new BasicNameValuePair("source", "2"));
        nameValuePairs.add(new BasicNameValuePair("projectId", mProjectId));
        nameValuePairs.add(new BasicNameValuePair("areaId", mAreaId));
        
        CacheUtils.addStatParams(nameValuePairs);
        
        LogUtils.i(TAG, mUrl, nameValuePairs);
        
        return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:"+response);

		try {
			
			// The result is created before parsing, so when the text is not valid JSON, getRet
			// still returns an object with none of its fields set.
			mRetFoodPay = new RetFoodPay();

			JSONObject json = new JSONObject(response);
			mRetFoodPay.setCode(json.optString("code"));
			mRetFoodPay.setDescribe(json.optString("describe"));
			
			// data is "payId,subscribeId"
			String _rawids = json.optString("data");
			// optString yields "" for a missing key, so this skips an absent or empty data value.
			if(_rawids != null && !_rawids.equals("")) {

				// Splits at the first comma: "12,34" gives payId "12" and subscribeId "34",
				// "12,34,56" gives subscribeId "34,56", and text without a comma sets neither.
				int pos = _rawids.indexOf(",");
				if(pos != -1) {
					mRetFoodPay.setPayId(_rawids.substring(0, pos));
					mRetFoodPay.setSubscribeId(_rawids.substring(pos+1));
				}
			}
			
			mRetFoodPay.print();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {

		return mAction;
	}

	@Override
	public void clear() {

		// Releases the parsed result; getRet returns null afterwards until the next parseResponse.
		if(null != mRetFoodPay) {
			mRetFoodPay.clear();
			mRetFoodPay = null;
		}
	}

}
