/*
 * Asks the parking server for the space state of a project. generateParams sends the cached token
 * and the project id from setParams. parseResponseData passes the reply text to setParkFree on a
 * new RetParkState, which is kept in mRet for getRet.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParkState;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 停车模块，获取停车场车位状态
 */
public class ParkStateElement extends BaseElement {
	private final String TAG = "ParkState";
    private String mAction = "Action." + TAG + System.currentTimeMillis();
	private RetParkState mRet;
	private String mUrl;
	
	private String mProjectId;
	@Deprecated
	private String mToken;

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
	 * @return RetParkState
	 */
	public RetParkState getRet()
	{
		return mRet;
	}
	
	@Override
	public String getUrl() {
		 mUrl = ConfigUtils.SERVER_PARKING + "/parking/getParkingState";
		return mUrl;
	}

	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("projectId", mProjectId));
		CacheUtils.addStatParams(list);
		// Logs a request string built from mUrl, which only getUrl sets, so getUrl should run
		// before this.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}
	
	@Override
	public String getAction() {
		return mAction;
	}

	public void parseResponseData(String response) {
		LogUtils.d(TAG, "response:" + response);
		mRet = new RetParkState();
		
		// The reply is stored whole, with no JSON parsing or trimming, so whatever the server
		// returns reaches the caller as is.
		mRet.setParkFree(response);
		mRet.print();
	}

	@Override
	public void clear() {
		
	}

	@Override
	public void parseResponse(String response) {
		
	}

}
