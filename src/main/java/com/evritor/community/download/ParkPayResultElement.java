/*
 * Checks the outcome of a parking payment. generateParams sends the cached token and the subId
 * from setParams. parseResponseData reads a JSON object with five text fields into a
 * RetParkPayResult held in mRet: the payment result, status text, fail and refund tips, and
 * customer phone.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParkPayResult;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 停车模块，支付停车费结果查询
 */
public class ParkPayResultElement extends BaseElement {
	private final String TAG = "ParkPayResult";
    private String mAction = "Action." + TAG + System.currentTimeMillis();
	private RetParkPayResult mRet;
	private String mUrl;
	
	private String mSubId;
	@Deprecated
	private String mToken;

	@Deprecated
	public void setFixedParams(String newToken)
	{
		mToken = newToken;
	}
	
	/**
	 * 传递参数<br />
	 * @param subId 订阅ID
	 */
	public void setParams(String subId){
		mSubId = subId;
	}

	
	/**
	 * 获取返回值对象
	 * @return RetParkPayResult
	 */
	public RetParkPayResult getRet()
	{
		return mRet;
	}
	
	@Override
	public String getUrl() {
		 mUrl = ConfigUtils.SERVER_PARKING + "/parking/checkPayResult";
		return mUrl;
	}

	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("subId", mSubId));
		CacheUtils.addStatParams(list);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}
	
	@Override
	public String getAction() {
		return mAction;
	}

	public void parseResponseData(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			// The result is replaced before parsing, so after a failed parse getRet returns a
			// RetParkPayResult that has no info.
			mRet = new RetParkPayResult();
	
			JSONObject object = new JSONObject(response);
			if (object != null){
				RetParkPayResult.ParkPayResult info = new RetParkPayResult.ParkPayResult();
				// optString gives an empty string for any missing key, so every field is set even
				// when the reply omits it.
				info.setPayResult(object.optString("payResult"));
				info.setSubscribeStatusStr(object.optString("subscribeStatusStr"));
				info.setFailTips(object.optString("failTips"));
				info.setRefundTips(object.optString("refundTips"));
				info.setCustomerTel(object.optString("customerTel"));
				mRet.setInfo(info);
			}
			mRet.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void clear() {
		
	}

	@Override
	public void parseResponse(String response) {
		
	}

}
