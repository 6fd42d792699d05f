/*
 * Loads the home-page chart values for a project from the home server. setParams stores the
 * project id, and generateParams sends it with the cached token and the statistics fields.
 * parseResponse turns the reply's data array into a list of strings inside a RetHomeChart, which
 * getRet returns until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetHomeChart;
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
 * 首页图表
 *
 */
public class HomeChartElement extends BaseElement {

	private final String TAG = "HomeChart";// log tag
	private String mUrl;// 接口地址
	private String mAction;
	private RetHomeChart mRetHomeChart;// 数据Model

	//@formatter:off
	// 可选参数参数
	private String mProjectId;

	@Deprecated
	private String mToken;

	public HomeChartElement(){
		super();

		// The action is the prefix plus the creation time in milliseconds.
		mAction = "Action.HomeChart" + System.currentTimeMillis();
	}

	/**
	 * 设置固定参数
	 * @param token
	 */
	@Deprecated
	public void setFixedParams(String token){
		mToken = token;
	}

	public void setParams(String projectId){
		this.mProjectId = projectId;
	}
	//@formatter:on

	/**
	 * 获取返回结果
	 */
	public RetHomeChart getRet() {
		return mRetHomeChart;
	}

	@Override
	public String getUrl() {
		// 初始化URL，放在getUrl()方法内实现可在运行时刷新URL
		mUrl = ConfigUtils.SERVER_HOME + "/home/getHomePage";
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

		// 统计参数，保持在parameters末尾
		CacheUtils.addStatParams(parameters);
		LogUtils.i(TAG,mUrl,parameters);
		return parameters;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {

			// The model is built before parsing, so malformed JSON leaves an empty model in place
			// and print is skipped.
			mRetHomeChart = new RetHomeChart();
			JSONObject responseJson = new JSONObject(response);
			
			mRetHomeChart.setCode(responseJson.optString("code"));
			mRetHomeChart.setDescribe(responseJson.optString("describe"));
			
			//data
			JSONArray dataJson = responseJson.optJSONArray("data");
			
			// No list is set when data is missing or is not an array.
			if(dataJson != null){
				List<String> datasList = new ArrayList<String>();
				mRetHomeChart.setList(datasList);
				
				for(int index=0; index<dataJson.length(); index++){
					
					// Each element is turned into text, with "0" as the fallback when no value is
					// found, so [12, 7.5] gives "12" and "7.5". Positions are kept, so index i in
					// the list matches index i in the array.
					String data = dataJson.optString(index, "0");
					
					datasList.add(data);
				}
			}

			mRetHomeChart.print();
			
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
		// 释放为返回结果分配的空间
		if (mRetHomeChart != null) {
			// The contents are cleared before the reference is dropped, so getRet returns null
			// until the next parse.
			mRetHomeChart.clear();
			mRetHomeChart = null;
		}
	}


}
