/*
 * Fetches QR certificate info for the cached token and copies the JSON reply into a
 * RetCertificate. The flow is getUrl, then generateParams, then parseResponse with the reply text,
 * then getRet; clear releases the result. Apart from the stat params, the only request value is
 * the token, read from CacheUtils when the params are built.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetCertificate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class QRInfoElement extends BaseElement {
	
	private final String TAG = "QRInfo";
	private String mUrl;
	private RetCertificate mRetCertificate;
	/**
	 * No timestamp is appended, so every instance reports the same action.
	 */
	private String mAction = "Action.QRInfo";

	@Deprecated
	private String mToken;

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public RetCertificate getRet() {
		return mRetCertificate;
	}

	@Override
	public String getUrl() {
		// mUrl is stored here and reused by the log call in generateParams, so calling
		// generateParams first logs a null url.
		mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getQrInfo";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String input) {
		LogUtils.d(TAG, "response:" + input);
		try {
			// Created before parsing, so a JSONException leaves a non-null result holding whatever
			// fields were set before the failure.
			mRetCertificate = new RetCertificate();
			JSONObject jsonObj = new JSONObject(input);
			mRetCertificate.setCode(jsonObj.optString("code"));
			mRetCertificate.setDescribe(jsonObj.optString("describe"));
			// When "data" is missing or is not an object, no CertificateInfo is set and only code
			// and describe are filled.
			JSONObject jsonData = jsonObj.optJSONObject("data");
			if (jsonData != null) {
				RetCertificate.CertificateInfo mCertificateInfo = new RetCertificate.CertificateInfo();
				// Attached before its fields are filled; optString does not throw, so once this
				// object exists every field below is set, with "" for any absent key.
				mRetCertificate.setCertificateInfo(mCertificateInfo);
				mCertificateInfo.setId(jsonData.optString("id"));
				mCertificateInfo.setObjectType(jsonData.optString("objectType"));
				mCertificateInfo.setObjectId(jsonData.optString("objectId"));
				mCertificateInfo.setQrType(jsonData.optString("qrType"));
				mCertificateInfo.setQrNum(jsonData.optString("qrNum"));
				mCertificateInfo.setQrVal(jsonData.optString("qrVal"));
				mCertificateInfo.setEffTime(jsonData.optString("effTime"));
				mCertificateInfo.setLoseTime(jsonData.optString("loseTime"));
				mCertificateInfo.setValidTims(jsonData.optString("validTims"));
				mCertificateInfo.setUseTimes(jsonData.optString("useTimes"));
				mCertificateInfo.setSurTimes(jsonData.optString("surTimes"));
				mCertificateInfo.setPreUseTime(jsonData.optString("preUseTime"));
				mCertificateInfo.setGoUrl(jsonData.optString("goUrl"));
				mCertificateInfo.setgoType(jsonData.optString("goType"));
				mCertificateInfo.setGoPara(jsonData.optString("goPara"));
				mCertificateInfo.setStatus(jsonData.optString("status"));
				mCertificateInfo.setTimeStamp(jsonData.optString("timeStamp"));
				mCertificateInfo.setCreateBy(jsonData.optString("createBy"));
				mCertificateInfo.setCreateTime(jsonData.optString("createTime"));
				mCertificateInfo.setModifyBy(jsonData.optString("modifyBy"));
				mCertificateInfo
						.setModifyTime(jsonData.optString("modifyTime"));
				mCertificateInfo.setAuditDesc(jsonData.optString("auditDesc"));
			}

			mRetCertificate.print();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Nulling after clear makes getRet return null until the next parse.
		if (mRetCertificate != null) {
			mRetCertificate.clear();
			mRetCertificate = null;
		}
	}
}
