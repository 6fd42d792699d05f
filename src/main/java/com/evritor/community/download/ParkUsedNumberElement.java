/*
 * Fetches the list of plates flagged for overuse. The request carries only the cached token plus
 * whatever CacheUtils.addStatParams adds. parseResponseData turns a JSON array reply into a list
 * of strings and returns it to the caller without storing it.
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
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 停车模块，获取超限使用的车牌号码列表
 */
public class ParkUsedNumberElement extends BaseElement {
	private final String TAG = "ParkUsedNumber";
    private String mAction = "Action." + TAG + System.currentTimeMillis();
	private RetParking mRet;
	private String mUrl;
	
	@Deprecated
	private String mToken;

	@Deprecated
	public void setFixedParams(String newToken)
	{
		mToken = newToken;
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
		 mUrl = ConfigUtils.SERVER_PARKING + "/parking/getOveruseCarPlateList";
		return mUrl;
	}

	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(list);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}
	
	@Override
	public String getAction() {
		return mAction;
	}

	public List<String> parseResponseData(String response) {
		LogUtils.d(TAG, "response:" + response);
	    // The list is created before parsing, so a reply that is not an array returns an empty
	    // list, never null.
	    List<String> ret = new ArrayList<String>();
		try {
			JSONArray jsonData = new JSONArray(response);
			if (jsonData != null){
				for (int i = 0; i < jsonData.length(); i++)
					ret.add(jsonData.optString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void clear() {
		
	}

	@Override
	public void parseResponse(String response) {
		
	}

}
