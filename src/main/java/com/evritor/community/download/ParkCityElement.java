/*
 * Asks the parking server for the plate prefixes of a project. generateParams sends the cached
 * token and the project id from setParams, and parseResponseData only logs the reply and hands it
 * back unchanged. getUrl stores the address in mUrl, which generateParams logs, so getUrl should
 * run first for that log to include it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParking;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 停车模块，获取城市车牌前缀项
 */
public class ParkCityElement extends BaseElement {
	private final String TAG = "ParkCity";
    /**
     * Set once per instance from the tag and the creation time in milliseconds.
     */
    private String mAction = "Action." + TAG + System.currentTimeMillis();
	private RetParking mRet;
	private String mUrl;
	
	private String mProjectId;
	@Deprecated
	private String mToken;

	/**
	 * 固定参数<br />
	 * 1.token <br />
	 * @param newToken token
	 */
	@Deprecated
	public void setFixedParams(String newToken)
	{
		mToken = newToken;
	}
	
	/**
	 * 传递参数<br />
	 * @param projectId 项目Id
	 */
	public void setParams(String projectId){
		mProjectId = projectId;
	}

	
	/**
	 * 获取返回值对象
	 * @return RetParking
	 */
	public RetParking getRet()
	{
		return mRet;
	}
	
	@Override
	public String getUrl() {
		 mUrl = ConfigUtils.SERVER_PARKING + "/parking/getPrefixPlateNoByProjectId";
		return mUrl;
	}

	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("projectId", mProjectId));
		CacheUtils.addStatParams(list);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}
	
	@Override
	public String getAction() {
		return mAction;
	}

	/**
	 * No parsing happens here; callers get the raw reply string.
	 */
	public String parseResponseData(String response) {
		LogUtils.d(TAG, "response:" + response);
		
		return response;
	}

	@Override
	public void clear() {
		
	}

	@Override
	public void parseResponse(String response) {
		
	}

}
