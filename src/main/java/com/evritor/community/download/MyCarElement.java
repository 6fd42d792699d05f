/*
 * Requests a page of the user's bound cars and turns the reply into a RetMyCar. setFixedParams
 * supplies the user id and setParams supplies the page index and size. generateParams sends these
 * with the cached token. The reply is read by parseResponseData, not parseResponse, and the result
 * is available through getRet.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMyCar;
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

public class MyCarElement extends BaseElement {
	private final String TAG = "MyCar";
	//是否需要获取session
	@Deprecated
	private String mToken;
	
	//Params
	private String userId;
	private String pageIndex;
	private String pageSize;
	
	//Result
	private RetMyCar mRet;
	
	private String mUrl;
	private String mAction;
	
	public MyCarElement() {
		mAction = "Action.MyCar" + System.currentTimeMillis();
	}
	
	public void setFixedParams(String userid,String token){
		userId = userid;
		mToken = token;
	}
	/**
	 * 设置分页参数
	 * @param index
	 * @param size
	 */
	public void setParams(String index,String size){
		pageIndex = index;
		pageSize =size;
	}
	
	public RetMyCar getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL+"/personalCenter/getCarList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		//公共参数
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		//可选参数
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("pageNo", pageIndex));
		params.add(new BasicNameValuePair("pageSize", pageSize));
		
		CacheUtils.addStatParams(params);
		
		// Only getUrl sets mUrl, so the logged request shows the URL from the last getUrl call, or
		// null if none came first.
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String result) {
	}
	
	public void parseResponseData(String result) {
		LogUtils.d(TAG,"response:"+result);
		
		try {
			// The result is created before parsing, so a reply that is not a JSON array still
			// leaves a RetMyCar, with no list attached.
			mRet = new RetMyCar();
			
			// The reply is expected to be a bare JSON array, not wrapped in a code/describe/data
			// object. Each object element becomes a CarInfo, and optString reads missing keys as
			// empty strings.
			JSONArray dataArray = new JSONArray(result);
			if(dataArray != null){
				List<RetMyCar.CarInfo> list = new ArrayList<RetMyCar.CarInfo>();
				mRet.setList(list);			
				for(int i=0; i<dataArray.length(); i++){
					JSONObject tmpobj = dataArray.getJSONObject(i);
					if(tmpobj != null){
						RetMyCar.CarInfo tmp = new RetMyCar.CarInfo();
						tmp.setId(tmpobj.optString("id"));
						tmp.setCarCode(tmpobj.optString("carCode"));
						tmp.setCarNo(tmpobj.optString("carNo"));
						tmp.setViewCarList(tmpobj.optString("viewCarList"));
						list.add(tmp);
					}
				}
			}		
			mRet.print();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Any other Exception raised while parsing is also caught and printed, so no Exception
			// leaves this method; items already added stay in the list.
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {
		
	}

}
