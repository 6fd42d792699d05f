/*
 * Stores a single data string through setData; this class gives no way to read it back.
 */
package com.evritor.community.data;

public class RetSubscribeAddAppraisal extends RetBase {
	private String mData;

	public RetSubscribeAddAppraisal() {
		super("SubscribeAddAppraisal");
	}

	public void setData(String data) {
		mData = data;
	}
}
