/*
 * Requests one page of product reviews and turns the reply into a RetFoodRate holding a list of
 * RetFoodDetails.EvaluationInfo. Callers set the product id, page number and page size, and the
 * network layer calls getUrl, generateParams and getAction. One of two parsers then fills the
 * result: parseResponse reads a wrapped object with code, describe and a data array, while
 * parseListResponse reads a bare array with Gson. clear drops the result.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.data.RetFoodRate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.upload.UploadAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodRateElement extends BaseElement {
	
	private final String TAG = "FoodRate";
	
	@Deprecated
	private String mToken;
	private String mProductId;
	private String mPageNo;
	private String mPageSize;
	
	private String mUrl;
	private String mAction;

	private RetFoodRate mRetFoodRate;
	
	public FoodRateElement() {
		mAction = "Action.FoodRate" + System.currentTimeMillis();
	}
	
	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}
	
	public void setParams(String productId, String pageno, String pagesize) {
		mProductId = productId;
		mPageNo = pageno;
		mPageSize = pagesize;
	}
	
	public RetFoodRate getRet() {
		return mRetFoodRate;
	}
	
	@Override
	public String getUrl() {
		
		mUrl = ConfigUtils.SERVER_FOOD + "/product/getEvaluationInfo";
		
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		nameValuePairs.add(new BasicNameValuePair("productId", mProductId));
		nameValuePairs.add(new BasicNameValuePair("pageNo", mPageNo));
		nameValuePairs.add(new BasicNameValuePair("pageSize", mPageSize));	
		// startIndex is always sent as "1", whatever page is asked for.
		nameValuePairs.add(new BasicNameValuePair("startIndex", "1"));
		
        CacheUtils.addStatParams(nameValuePairs);
        
        LogUtils.i(TAG, mUrl, nameValuePairs);

		return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:"+response);

		try {
			
			// The result is made before parsing, so invalid JSON still leaves a RetFoodRate with
			// no fields set.
			mRetFoodRate = new RetFoodRate();

			JSONObject json = new JSONObject(response);
			mRetFoodRate.setCode(json.optString("code"));
			mRetFoodRate.setDescribe(json.optString("describe"));
			
			JSONArray array = json.optJSONArray("data");
			
			// When data is missing or is not an array, the evaluation list stays unset instead of
			// empty.
			if(array != null) {
				
				List<RetFoodDetails.EvaluationInfo> list = new ArrayList<RetFoodDetails.EvaluationInfo>();
				// The list is attached before it is filled, so entries added in the loop appear in
				// the result.
				mRetFoodRate.setEvaluationList(list);
				
				for(int i=0; i<array.length(); i++) {
					
					JSONObject item = array.optJSONObject(i);
					
					// Entries that are not JSON objects are skipped, so the list can be shorter
					// than the array.
					if(item != null) {
						
						RetFoodDetails.EvaluationInfo evaluation = new RetFoodDetails.EvaluationInfo();
						
						evaluation.setUserName(item.optString("userName"));
						evaluation.setUserImage(item.optString("userImage"));
                        evaluation.setEvaluationImage(item.optString("evaluationImage"));
						evaluation.setEvaluationContent(item.optString("evaluationContent"));
						evaluation.setCreateTime(item.optString("createTime"));
						
						list.add(evaluation);
					}
				}
			}
			mRetFoodRate.print();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Expects the whole response to be a JSON array of evaluation objects, replaces any earlier
	 * result, and lets Gson's parse errors reach the caller.
	 */
	public RetFoodRate parseListResponse(String response) throws Exception {

		mRetFoodRate = new RetFoodRate();
		List<RetFoodDetails.EvaluationInfo> evaluation = new Gson().fromJson(response, new TypeToken<List<RetFoodDetails.EvaluationInfo>>(){}.getType());

		mRetFoodRate.setEvaluationList(evaluation);

		return  mRetFoodRate;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	/**
	 * Returns null for null or empty input; otherwise keeps the non-empty pieces from
	 * UploadAdapter.splitImage, in their order.
	 */
	private List<String> parseImageList(String data) {
		
		if(data == null || data.equals("")) 
			return null;
		
		List<String> list = new ArrayList<String>();
		
		String[] results = UploadAdapter.splitImage(data);
		for(int i=0; i<results.length; i++) {
			if(!results[i].equals("")) {
				list.add(results[i]);
			}
		}
		
		return list;
	}
	
	@Override
	public void clear() {
		
		if(null != mRetFoodRate) {
			mRetFoodRate.clear();
			mRetFoodRate = null;
		}
	}

}
