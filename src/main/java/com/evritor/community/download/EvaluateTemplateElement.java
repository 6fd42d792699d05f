/*
 * Requests the evaluation template for one business id and parses the reply into a
 * RetEvaluateTemplate held by the element. setParams supplies the business id that generateParams
 * sends with the cached token. parseResponse reads a wrapper object with code, describe and a data
 * array, while parseListResponse reads a bare JSON array with Gson. Both replace the stored
 * result, which getRet returns until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetEvaluateTemplate;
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

/**
 * 评价模板
 * 
 */
public class EvaluateTemplateElement extends BaseElement {

	private final String TAG = "EvaluateTemplate";
	private String mUrl; //请求地址
	private String mBusId; //参数：业务id
	@Deprecated
	private String mToken; //修复参数：鉴权串
	private RetEvaluateTemplate mRetEvaluateTemplate;
	
	/**
	 * The millisecond suffix gives instances created at different moments different actions.
	 */
	private String mAction = "Action.EvaluateTemplate"
			+ System.currentTimeMillis();

	public EvaluateTemplateElement() {
		
	}
	
	/**
	 * 设置修复参数
	 */
	@Deprecated
	public void setFixedParams(String token) {
		
		mToken = token;
	}
	
	/**
	 * 设置参数
	 * 
	 * @param busId 业务id
	 */
	public void setParams(String busId) {
		
		mBusId = busId;
	}
	
	public RetEvaluateTemplate getRet() {
		
		return mRetEvaluateTemplate;
	}
	
	@Override
	public String getUrl() {
		
		mUrl = ConfigUtils.SERVER_SUBSCRIBE + "/appraisal/getEvaluateTemplate";
		// getUrl must run before generateParams, because generateParams itself does not set the
		// address.
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl; 
		
	}

	@Override
	public List<NameValuePair> generateParams() {
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// Null until setParams has been called.
		nameValuePairs.add(new BasicNameValuePair("busId", mBusId));
		
		CacheUtils.addStatParams(nameValuePairs); // 增加统计参数
		
		LogUtils.d(TAG, "params:" + nameValuePairs.toString());

		return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
		
		LogUtils.d(TAG, "response:" + response);
		
		try {
			
			// Created before parsing, so a reply that is not a JSON object still leaves an empty
			// template with code and describe unset.
			mRetEvaluateTemplate = new RetEvaluateTemplate();
			
			JSONObject root = new JSONObject(response);
			mRetEvaluateTemplate.setCode(root.optString("code"));
			mRetEvaluateTemplate.setDescribe(root.optString("describe"));
			
			JSONArray dataArray = root.optJSONArray("data");
			// A missing or non-array data field leaves the list null, while code and describe are
			// still filled.
			if (dataArray != null) {
				
				List<RetEvaluateTemplate.EvaluateInfo> list = new ArrayList<RetEvaluateTemplate.EvaluateInfo>();
				mRetEvaluateTemplate.setList(list);
				for (int index = 0; index < dataArray.length(); index++) {
					
					// optJSONObject yields null for items that are not objects, so those items are
					// skipped and the rest of the array is still read.
					JSONObject dataItem = dataArray.optJSONObject(index);
					if (dataItem != null) {
						
						RetEvaluateTemplate.EvaluateInfo info = new RetEvaluateTemplate.EvaluateInfo();
						// Every field is read as a string, and a missing key becomes an empty
						// string.
						info.setId(dataItem.optString("id"));
						info.setBusinessId(dataItem.optString("businessId"));
						info.setEvaluateTitle(dataItem.optString("evaluateTitle"));
						info.setEvaluateVal(dataItem.optString("evaluateVal"));
						info.setObjectType(dataItem.optString("objectType"));
						info.setObjectId(dataItem.optString("objectId"));
						info.setDescription(dataItem.optString("description"));
						info.setStatus(dataItem.optString("status"));
						list.add(info);
					}
				}
				
			}
			
			mRetEvaluateTemplate.print();
			
		} catch (JSONException e) {
			
			e.printStackTrace();
			
		}
	}
	
	/**
	 * Gson failures propagate to the caller; on success the new result replaces the stored one
	 * with only its list set.
	 */
	public RetEvaluateTemplate parseListResponse(String response) throws Exception {
		
		mRetEvaluateTemplate = new RetEvaluateTemplate();
		Gson gson = new Gson();
		Type type = new TypeToken<List<RetEvaluateTemplate.EvaluateInfo>>(){}.getType();  
		List<RetEvaluateTemplate.EvaluateInfo> list = gson.fromJson(response,type);
		mRetEvaluateTemplate.setList(list);
		
		return mRetEvaluateTemplate;
	}
	
	@Override
	public String getAction() {
		
		return mAction;
	}

	@Override
	public void clear() {
		
		// After clear, getRet returns null until the next parse.
		if (mRetEvaluateTemplate != null) {
			
			mRetEvaluateTemplate.clear();
			
			mRetEvaluateTemplate = null;
		}

	}

}
