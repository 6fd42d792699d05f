/*
 * Stores three strings from a personal info update through setters. None has a getter in this
 * class, so only code with field access can read them.
 */
package com.evritor.community.data;

public class RetUpdatePersonalInfo extends RetBase {
	private String mDocCode, mImgId, mRegId;

	public RetUpdatePersonalInfo() {
		super("UpdatePersonalInfo");
	}

	public void setDocCode(String docCode) {
		mDocCode = docCode;
	}

	public void setImgId(String imgId) {
		mImgId = imgId;
	}

	public void setRegId(String regId) {
		mRegId = regId;
	}
}
