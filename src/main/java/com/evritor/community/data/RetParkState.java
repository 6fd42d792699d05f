/*
 * Holds a single parking free-state string. print() logs it after the base print, showing the
 * literal "null" if it was never set, and clear() leaves it in place.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

public class RetParkState extends RetBase {
	private static final String TAG = "ParkState";
	private String mParkFree;

	public RetParkState() {
		super(TAG);
	}

	public void setParkFree(String free) {
		mParkFree = free;
	}

	public String getParkFree() {
		return mParkFree;
	}
	
	@Override
	public void print() {
		super.print();
		LogUtils.d(TAG, "data:" + mParkFree);
	}

	@Override
	public void clear() {
	}
}
