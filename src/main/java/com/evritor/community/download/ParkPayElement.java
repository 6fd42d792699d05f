/*
 * Requests payment of a parking fee. setParams stores nine order values, and generateParams sends
 * them with the cached token. parseResponseData splits the comma-separated reply into a RetParkPay
 * held in mRet for getRet. The reply is read by position, not by name.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetParkPay;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 停车模块，支付停车费
 */
public class ParkPayElement extends BaseElement {
	private final String TAG = "ParkPay";
    private String mAction = "Action." + TAG + System.currentTimeMillis();
	private RetParkPay mRet;
	private String mUrl;
	
	private String mParkingId;
	private String mCarPlate;
	private String mPayPrice;
	private String mSubject;
	private String mDescription;
	private String mOrderID;
	private String mParkingAddr;
	private String mBegTime;
	private String mEndTime;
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
	 * @param carPlate 车牌号
	 * @param payPrice 支付的金额
	 * @param subject 支付标题
	 * @param description 支付描述
	 * @param orderID 订单ID
	 * @param parkingAddr 停车地址
	 * @param begTime 入场时间
	 * @param endTime 出场时间
	 */
	public void setParams(String parkingId,String carPlate,String payPrice,String subject,String description,String orderID,
			String parkingAddr,String begTime,String endTime){
		mParkingId = parkingId;
		mCarPlate = carPlate;
		mPayPrice = payPrice;
		mSubject = subject;
		mDescription = description;
		mOrderID = orderID;
		mParkingAddr = parkingAddr;
		mBegTime = begTime;
		mEndTime = endTime;
	}

	
	/**
	 * 获取返回值对象
	 * @return RetParkPay
	 */
	public RetParkPay getRet()
	{
		return mRet;
	}
	
	@Override
	public String getUrl() {
		 mUrl = ConfigUtils.SERVER_PARKING + "/parking/getParkingPayNew";
		return mUrl;
	}

	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		list.add(new BasicNameValuePair("parkingId", mParkingId));
		list.add(new BasicNameValuePair("carPlate", mCarPlate));
		list.add(new BasicNameValuePair("payPrice", mPayPrice));
		list.add(new BasicNameValuePair("subject", mSubject));
		list.add(new BasicNameValuePair("description", mDescription));
		list.add(new BasicNameValuePair("orderID", mOrderID));
		// The parking address goes out under the key addr rather than a name matching its field.
		list.add(new BasicNameValuePair("addr", mParkingAddr));
		list.add(new BasicNameValuePair("begTime", mBegTime));
		list.add(new BasicNameValuePair("endTime", mEndTime));
		CacheUtils.addStatParams(list);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}
	
	@Override
	public String getAction() {
		return mAction;
	}

	/**
	 * 解析逗号分隔的返回值：payId,orderId,actualPrice,isFree,payUrl
	 */
	public void parseResponseData(String response) {
		LogUtils.d(TAG, "response:" + response);
		// A fresh result is made on each call, so values from an earlier reply never carry over.
		mRet = new RetParkPay();
		
		// Fields are taken by position, so a comma inside any value shifts the later ones, and
		// text after a fifth comma is dropped. String.split also drops trailing empty parts:
		// "p1,o9,,," gives two parts, so actualPrice, isFree and payUrl stay unset.
		String[] sarray = response.split(",");
		if (sarray != null){
			// Each length check leaves missing trailing fields unset; for example, "p1,o9,10.00"
			// sets only payId, orderId and actualPrice. An empty reply splits into one empty part,
			// so payId becomes empty.
			if (sarray.length > 0)
				mRet.setPayId(sarray[0]);
			if (sarray.length > 1)
				mRet.setOrderId(sarray[1]);
			if (sarray.length > 2)
				mRet.setActualPrice(sarray[2]);
			if (sarray.length > 3)
				mRet.setIsFree(sarray[3]);
			if (sarray.length > 4)
				mRet.setPayUrl(sarray[4]);
		}
		mRet.print();
	}

	@Override
	public void clear() {
		
	}

	@Override
	public void parseResponse(String response) {
		
	}

}
