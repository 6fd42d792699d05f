/*
 * Carries the payment id and order id returned by a food payment request on top of the RetBase
 * result; print logs both after the base fields, and clear resets both to null.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetFoodPay extends RetBase{
	private static final String TAG = "FoodPay";
	
	private String mPayId;//支付ID
	private String mSubscribeId;//订单ID
	
	public RetFoodPay() {
		super(TAG);
	}
	
	public void setPayId(String data) {
		mPayId = data;
	}
	
	public String getPayId() {
		return mPayId;
	}
	
	public void setSubscribeId(String data) {
		mSubscribeId = data;
	}
	
	public String getSubscribeId() {
		return mSubscribeId;
	}
	
	public void print() {
		super.print();
		LogUtils.d(TAG,"payId="+mPayId);
		LogUtils.d(TAG,"subscribeId="+mSubscribeId);
	}
	
	public void clear() {
		mPayId = null;
		mSubscribeId = null;
	}
}
