/*
 * Models the response to cancelling a reservation, carrying one status string. print logs the base
 * response and then that status, which prints as "null" when unset.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

/**
 * 取消预约
 */
public class RetSubScribeCancel extends RetBase{
	private static final String TAG = "SubScribeCancel";

	private String mStatus;

	public RetSubScribeCancel() {
		super(TAG);
	}
	
	public void setStatus(String status) {
		this.mStatus = status;
	}

	public String getStatus() {
		return mStatus;
	}

	@Override
	public void print() {
		super.print();
		LogUtils.d(TAG, "data:" + mStatus);
	}
}
