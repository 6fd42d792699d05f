/*
 * Fetches a parking record for one plate at one car park. generateParams sends the cached token
 * with the parking id and plate from setParams. parseResponseData copies a flat JSON object into a
 * RetParkRecord held in mRet. It reads seventeen fields, each by the key matching its setter,
 * covering times, fees, order data and car-park details.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParkRecord;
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
 * 停车模块，获取停车记录
 */
public class ParkRecordElement extends BaseElement {
	private final String TAG = "ParkRecord";
    private String mAction = "Action." + TAG + System.currentTimeMillis();
	private RetParkRecord mRet;
	private String mUrl;
	
	private String mParkingId;
	private String mCarPlate;
	@Deprecated
	private String mToken;

	@Deprecated
	public void setFixedParams(String newToken)
	{
		mToken = newToken;
	}
	
	/**
	 * 传递参数<br />
	 * @param parkingId 停车场ID
	 * @param carPlate 车牌号码
	 */
	public void setParams(String parkingId,String carPlate){
		mParkingId = parkingId;
		mCarPlate = carPlate;
	}

	
	/**
	 * 获取返回值对象
	 * @return RetParkRecord
	 */
	public RetParkRecord getRet()
	{
		return mRet;
	}
	
	@Override
	public String getUrl() {
		 mUrl = ConfigUtils.SERVER_PARKING + "/parking/getParkingRecord";
		return mUrl;
	}


	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The token comes from CacheUtils at request time; setFixedParams has no effect on it.
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("parkingId", mParkingId));
		list.add(new BasicNameValuePair("carPlate", mCarPlate));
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
			// A new result replaces the old one first, so a failed parse leaves a RetParkRecord
			// without info instead of the previous record.
			mRet = new RetParkRecord();
	
			JSONObject object = new JSONObject(response);
			if (object != null){
				RetParkRecord.ParkRecordInfo info = new RetParkRecord.ParkRecordInfo();
				// Every value is read as text with optString, so a numeric fee such as 5.5 becomes
				// "5.5" and a missing key becomes an empty string.
				info.setPlate(object.optString("plate"));
				info.setStartDate(object.optString("startDate"));
				info.setEndDate(object.optString("endDate"));
				info.setFee(object.optString("fee"));
				info.setLastFee(object.optString("lastFee"));
				info.setOrderID(object.optString("orderID"));
				info.setOrderType(object.optString("orderType"));
				info.setOverTime(object.optString("overTime"));
				info.setProjectId(object.optString("projectId"));
				info.setRemark(object.optString("remark"));
				info.setParkingId(object.optString("parkingId"));
				info.setParkingName(object.optString("parkingName"));
				info.setParkingAddress(object.optString("parkingAddress"));
				info.setParkingDesc(object.optString("parkingDesc"));
				info.setNotice(object.optString("notice"));
				info.setReceivableMoney(object.optString("receivableMoney"));
				info.setDiscountMoney(object.optString("discountMoney"));
				mRet.setInfo(info);
			}
			mRet.print();
		} catch (JSONException e) {
			// Errors of any kind are printed and swallowed; print is skipped and the caller cannot
			// tell that the parse failed.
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
