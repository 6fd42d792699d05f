/*
 * Builds the request that adds, edits or removes one of the user's cars, chosen by mType through
 * setType. getUrl picks the endpoint from mType and generateParams picks the fields from it, so
 * setType and setParams should come before both. The reply is only logged by parseResponseData,
 * which leaves an empty RetBase for getRet.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyCarAddElement extends BaseElement {
	private final String TAG = "MyCarAdd";
	
	//是否需要获取session
	@Deprecated
	private String mToken;
	
	//Params
	private String mCarCode;
	private String mCarNo;
	private String mId;
	private String mStatus;
	private int mType=0;//0 注册绑定车辆  1车辆信息修改  2车辆信息删除
	
	//Result
	private RetBase mRet;
	
	private String mUrl;
	private String mAction;
	
	public MyCarAddElement() {
		mAction = "Action.MyCarAdd" + System.currentTimeMillis();
	}
	
	@Deprecated
	public void setFixedParams(String token){
		mToken = token;
	}
	/**
	 * 设置type的值
	 */
	public void setType(int type){
		mType=type;
	}
	/**
	 * 设置车辆接口参数
	 * @param carCode
	 * @param carNo
	 * @param carId
	 */
	public void setParams(String carCode,String carNo,String carId){
		mCarCode = carCode;
		mCarNo=carNo;
		mId = carId;
	}
	
	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		// Type 0 goes to insertCar. Types 1 and 2 both go to updateCar, and generateParams tells
		// them apart by the fields it sends.
		if(mType==0){
			mUrl = ConfigUtils.SERVER_PERSONAL+"/personalCenter/insertCar";
		
		}else{
			mUrl=ConfigUtils.SERVER_PERSONAL+"/personalCenter/updateCar";
		}
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		//公共参数
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		//可选参数
		if(mType==2){
			params.add(new BasicNameValuePair("id", mId));
			params.add(new BasicNameValuePair("status", "0"));//表示删除
		}else{
			params.add(new BasicNameValuePair("carCode", mCarCode));
			params.add(new BasicNameValuePair("carNo", mCarNo));
			// Type 1 sends the car fields plus the id of the car to change, while type 0 sends no
			// id.
			if(mType==1){
				params.add(new BasicNameValuePair("id", mId));	
			}
		}
		
		CacheUtils.addStatParams(params);
		
		// Only getUrl sets mUrl, so this log shows the URL from the last getUrl call, or null if
		// none came first.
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
		
		mRet = new RetBase("RetMyCarAdd");
	}

	@Override
	public void clear() {
		
	}

}
