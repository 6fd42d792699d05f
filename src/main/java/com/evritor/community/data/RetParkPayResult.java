/*
 * Wraps the outcome of a parking payment in one ParkPayResult bean whose five string fields are
 * filled through setters. print() runs the base print and then either logs "data:null" or
 * delegates to the bean's own dump. clear() is empty, so the bean stays attached after it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetParkPayResult extends RetBase {
	private static final String TAG = "ParkPayResult";
	private ParkPayResult mInfo;

	public RetParkPayResult() {
		super(TAG);
	}

	public void setInfo(ParkPayResult info) {
		mInfo = info;
	}

	public ParkPayResult getInfo() {
		return mInfo;
	}

	@Override
	public void print() {
		super.print();
		if (mInfo == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			mInfo.print();
		}
	}

	@Override
	public void clear() {
	}

	/**
	 * No serialVersionUID is declared, so the JVM derives one from the class structure, and adding
	 * or removing fields changes that id for serialized copies.
	 */
	public static class ParkPayResult implements Serializable{
		private final String TAG = "ParkPayResult";
		private String payResult;
		private String customerTel;
		private String subscribeStatusStr;
		private String failTips;
		private String refundTips;

		public ParkPayResult() {
		}

		public String getPayResult() {
			return payResult;
		}

		public void setPayResult(String payResult) {
			this.payResult = payResult;
		}

		public String getCustomerTel() {
			return customerTel;
		}

		public void setCustomerTel(String customerTel) {
			this.customerTel = customerTel;
		}

		public String getSubscribeStatusStr() {
			return subscribeStatusStr;
		}

		public void setSubscribeStatusStr(String subscribeStatusStr) {
			this.subscribeStatusStr = subscribeStatusStr;
		}

		public String getFailTips() {
			return failTips;
		}

		public void setFailTips(String failTips) {
			this.failTips = failTips;
		}

		public String getRefundTips() {
			return refundTips;
		}

		public void setRefundTips(String refundTips) {
			this.refundTips = refundTips;
		}

		/**
		 * Logs every field, the first line marked "info:" and the rest indented so they read as
		 * one block under this tag.
		 */
		public void print() {
			LogUtils.d(TAG, "info:payResult=" + payResult);
			LogUtils.d(TAG, "    :customerTel=" + customerTel);
			LogUtils.d(TAG, "    :subscribeStatusStr=" + subscribeStatusStr);
			LogUtils.d(TAG, "    :failTips=" + failTips);
			LogUtils.d(TAG, "    :refundTips=" + refundTips);
		}
	}
}
