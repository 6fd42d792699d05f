/*
 * Loads home-page adverts from the advert server for a project and a position. setParams stores
 * both, and getUrl rebuilds and logs the endpoint. generateParams sends the token, project id and
 * position, then the statistics fields. parseResponse reads a wrapped object with code, describe
 * and a data array, while parseListResponse reads a bare array. Both replace the model that getRet
 * returns until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetHomeAd;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页广告
 *
 */
public class HomeAdElement extends BaseElement {

	private final String TAG = "HomeAd";// log tag
	private String mUrl;// 接口地址
	private String mAction;
	private RetHomeAd mRetHomeAd;// 数据Model

	//@formatter:off
	// 可选参数参数
	private String mProjectId;
	private String mPosition;

	@Deprecated
	private String mToken;

	public HomeAdElement(){
		super();

		// The action is the prefix plus the creation time in milliseconds.
		mAction = "Action.HomeAd" + System.currentTimeMillis();
	}

	/**
	 * 设置固定参数
	 * @param token
	 */
	@Deprecated
	public void setFixedParams(String token){
		mToken = token;
	}

	public void setParams(String projectId, String position){
		this.mProjectId = projectId;
		this.mPosition = position;
	}
	//@formatter:on

	/**
	 * 获取返回结果
	 */
	public RetHomeAd getRet() {
		return mRetHomeAd;
	}

	@Override
	public String getUrl() {
		// 初始化URL，放在getUrl()方法内实现可在运行时刷新URL
		mUrl = ConfigUtils.SERVER_ADV + "/adv/queryAdv";
		LogUtils.d(TAG, "url:" + mUrl);

		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		// 若有多个可变参数，则通过parameters.add(new BasicNameValuePair("key",
		// "value"))方式增加
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		parameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		parameters.add(new BasicNameValuePair("projectId", mProjectId));
		parameters.add(new BasicNameValuePair("position", mPosition));

		// 统计参数，保持在parameters末尾
		CacheUtils.addStatParams(parameters);
		LogUtils.i(TAG,mUrl,parameters);
		return parameters;
	}


	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {

			// The model is replaced before parsing, so malformed JSON leaves an empty RetHomeAd in
			// place and getRet never returns the previous result.
			mRetHomeAd = new RetHomeAd();
			JSONObject responseJson = new JSONObject(response);
			
			mRetHomeAd.setCode(responseJson.optString("code"));
			mRetHomeAd.setDescribe(responseJson.optString("describe"));
			
			//data
			JSONArray data = responseJson.optJSONArray("data");
			// When data is missing or is not an array, setList is never called, so the model keeps
			// whatever list RetHomeAd starts with.
			if(data != null){
				
				List<RetHomeAd.AdvInfo> advs = new ArrayList<RetHomeAd.AdvInfo>();
				// The list is attached before it is filled, so the model sees every advert added
				// below through the same reference.
				mRetHomeAd.setList(advs);
				
				for(int index=0; index<data.length(); index++){
					JSONObject jsonAdv = data.optJSONObject(index);
					// Elements that are not JSON objects are skipped, so the list can be shorter
					// than the array: [{...}, 5, {...}] gives two adverts.
					if(jsonAdv != null){
						RetHomeAd.AdvInfo adv = new RetHomeAd.AdvInfo();
						
						// Every field is read with optString, so a missing key becomes an empty
						// string and a numeric order such as 2 becomes "2".
						adv.setId(jsonAdv.optString("id"));
						adv.setProjectId(jsonAdv.optString("projectId"));
						adv.setPosition(jsonAdv.optString("position"));
						adv.setAdvertisingImg(jsonAdv.optString("advertisingImg"));
						adv.setAdvertisingOrder(jsonAdv.optString("advertisingOrder"));
						adv.setStatus(jsonAdv.optString("status"));
						adv.setTimeStamp(jsonAdv.optString("timeStamp"));
						adv.setCreateBy(jsonAdv.optString("createBy"));
						adv.setCreateTime(jsonAdv.optString("createTime"));
						adv.setModifyBy(jsonAdv.optString("modifyBy"));
						adv.setModifyTime(jsonAdv.optString("modifyTime"));
						
						advs.add(adv);
					}
				}
				
				
			}

			mRetHomeAd.print();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Expects the reply to be a bare JSON array of advert objects, so code and describe stay
	 * unset. Any parse error propagates to the caller. The returned model is also what getRet
	 * returns afterwards.
	 */
	public RetHomeAd parseListResponse(String response) throws Exception {
		LogUtils.d(TAG, "response:" + response);

		mRetHomeAd = new RetHomeAd();
		JSONArray data;
		// A reply that is not a JSON array throws here; by then the new, empty model already sits
		// in mRetHomeAd.
		data = new JSONArray(response);
		if(data != null){

			List<RetHomeAd.AdvInfo> advs = new ArrayList<RetHomeAd.AdvInfo>();
			mRetHomeAd.setList(advs);

			for(int index=0; index<data.length(); index++){
				JSONObject jsonAdv = data.optJSONObject(index);
				if(jsonAdv != null){
					RetHomeAd.AdvInfo adv = new RetHomeAd.AdvInfo();

					adv.setId(jsonAdv.optString("id"));
					adv.setProjectId(jsonAdv.optString("projectId"));
					adv.setPosition(jsonAdv.optString("position"));
					adv.setAdvertisingImg(jsonAdv.optString("advertisingImg"));
					adv.setAdvertisingOrder(jsonAdv.optString("advertisingOrder"));
					adv.setStatus(jsonAdv.optString("status"));
					adv.setTimeStamp(jsonAdv.optString("timeStamp"));
					adv.setCreateBy(jsonAdv.optString("createBy"));
					adv.setCreateTime(jsonAdv.optString("createTime"));
					adv.setModifyBy(jsonAdv.optString("modifyBy"));
					adv.setModifyTime(jsonAdv.optString("modifyTime"));

					advs.add(adv);
				}
			}


		}

		return mRetHomeAd;
	}
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// 释放为返回结果分配的空间
		if (mRetHomeAd != null) {
			// The contents are cleared before the reference is dropped, so getRet returns null
			// until the next parse.
			mRetHomeAd.clear();
			mRetHomeAd = null;
		}
	}


}
