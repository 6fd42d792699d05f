/*
 * Holds the reply to a parking payment request: pay id, order id, actual price, pay URL and a free
 * flag, all as strings. Every field starts as "" rather than null, so getters return a non-null
 * value until a setter stores null. clear() has nothing to release.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetParkPay extends RetBase {
	private static final String TAG = "ParkPay";
	private String mPayId="";
	private String mOrderId="";
	private String mActualPrice = "";
	private String mPayUrl="";
	private String isFree="";

	public RetParkPay() {
		super(TAG);
	}

	public String getPayUrl() {
		return mPayUrl;
	}

	public void setPayUrl(String mPayUrl) {
		this.mPayUrl = mPayUrl;
	}

	public void setPayId(String payId) {
		mPayId = payId;
	}

	public String getPayId() {
		return mPayId;
	}

	public void setOrderId(String orderId) {
		mOrderId = orderId;
	}

	public String getOrderId() {
		return mOrderId;
	}

	public String getActualPrice() {
		return mActualPrice;
	}

	public void setActualPrice(String mActualPrice) {
		this.mActualPrice = mActualPrice;
	}

	public String getIsFree() {
		return isFree;
	}

	public void setIsFree(String isFree) {
		this.isFree = isFree;
	}

	@Override
	public void print() {
		// The pay URL is not among the logged fields.
		super.print();
		LogUtils.d(TAG, "info:payId=" + mPayId);
		LogUtils.d(TAG, "    :orderId=" + mOrderId);
		LogUtils.d(TAG, "    :actualPrice=" + mActualPrice);
		LogUtils.d(TAG, "    :isFree=" + isFree);
	}

	@Override
	public void clear() {
	}
}
