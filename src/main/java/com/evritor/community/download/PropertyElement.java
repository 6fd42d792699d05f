/*
 * Builds the request for property info tied to one building and turns the JSON reply into a
 * RetProperty. A caller sets the building with setBuildId, then reads getUrl and generateParams to
 * send the request. It passes the reply text to parseResponse, or a bare JSON array to
 * parseListResponse, and reads the result through getRet; clear drops it. The token and stat
 * params come from CacheUtils at the moment generateParams runs.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetProperty;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyElement extends BaseElement {
	
	private final String TAG = "Property";
	private String mUrl;
	private RetProperty mRetProperty;
	/**
	 * The action string carries the construction time in milliseconds, so instances made in
	 * different milliseconds report different actions.
	 */
	private String mAction = "Action.Property" + System.currentTimeMillis();
	private String buildId;
	
	@Deprecated
	private String mToken;

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}
	
	public void setBuildId(String id){
		this.buildId=id;
	}

	public RetProperty getRet() {
		return mRetProperty;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getPropertyInfo";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// If setBuildId was never called, this pair goes out with a null value.
		params.add(new BasicNameValuePair("buildId", buildId));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "params:" + params.toString());
		return params;
	}

	@Override
	public void parseResponse(String input) {
		LogUtils.d(TAG, "response:" + input);
		try {
			// A fresh RetProperty is made before parsing, so after a JSONException getRet returns
			// this object holding only the fields set before the failure.
			mRetProperty = new RetProperty();
			JSONObject jsonObj = new JSONObject(input);
			mRetProperty.setCode(jsonObj.optString("code"));
			mRetProperty.setDescribe(jsonObj.optString("describe"));
			// optJSONArray yields null when "data" is missing or is not an array, and then no list
			// is set at all.
			JSONArray jsonArray=jsonObj.optJSONArray("data");
			if (jsonArray != null) {
				List<RetProperty.PropertyInfo> list=new ArrayList<RetProperty.PropertyInfo>();
				// The list is attached before it is filled, so a failure part way through leaves
				// the entries added so far.
				mRetProperty.setList(list);
				for (int i = 0; i < jsonArray.length(); i++) {
					// getJSONObject throws JSONException when an element is not an object, and the
					// catch below then ends the whole loop.
					JSONObject data = jsonArray.getJSONObject(i);
					if (data != null) {
						RetProperty.PropertyInfo mPropertyInfo=new RetProperty.PropertyInfo();
						mPropertyInfo.setId(data.optString("id"));
						mPropertyInfo.setUnitName(data.optString("unitName"));
						list.add(mPropertyInfo);
					}
				}
			}

			mRetProperty.print();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public RetProperty parseListResponse(String json) throws JSONException {
			
		mRetProperty = new RetProperty();
		// Expects the whole input to be a JSON array of PropertyInfo, not the code/describe/data
		// wrapper that parseResponse reads, so code and describe stay unset.
		Type type = new TypeToken<List<RetProperty.PropertyInfo>>() {}.getType();
        Gson gson = new Gson();
        List<RetProperty.PropertyInfo> data = gson.fromJson(json, type);
        mRetProperty.setList(data);
		
		return mRetProperty;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Nulling after clear makes getRet return null until the next parse.
		if (mRetProperty != null) {
			mRetProperty.clear();
			mRetProperty = null;
		}
	}
}
