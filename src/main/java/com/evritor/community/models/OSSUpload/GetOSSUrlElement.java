/*
 * Describes one form request to the upload server's getOssUrl endpoint and turns its JSON reply
 * into an OSSBucketBean. The request queue takes the URL from getUrl and the form fields from
 * generateParams, which sends the cached login token, the requestType set through setParams and
 * the shared statistics fields. The owner passes the raw reply to parseResponseData, which yields
 * null when Gson cannot parse it.
 */
package com.evritor.community.models.OSSUpload;

import com.evritor.community.data.RetBase;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetOSSUrlElement extends BaseElement {

	private String mUrl;
	private RetBase mRet;
	private final String TAG = "GetOSSUrl";
	private String mAction;
	@Deprecated
	private String mToken;
	private String requestType;

	public GetOSSUrlElement() {
		// The timestamp suffix gives each instance its own action string.
		mAction = "Action.GetOSSUrl" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		this.mToken = token;
	}

	public void setParams(String requestType) {
		this.requestType = requestType;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public void parseResponse(String s) {

	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_OSS_UPLOAD + "/imgInfo/getOssUrl";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("requestType", requestType));
		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public void clear() {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	public OSSBucketBean parseResponseData(String response){
		LogUtils.d(TAG,"response:" + response);
		try {
			Gson gson = new Gson();
			return gson.fromJson(response, OSSBucketBean.class);
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
}
