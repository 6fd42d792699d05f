/*
 * Describes the form request for temporary storage credentials at the upload server's getSTSToken
 * endpoint and parses the reply into an OSSTokenBean. generateParams sends only the cached login
 * token plus the shared statistics fields; setParams takes an argument but stores nothing. As with
 * the bucket request, getUrl sets mUrl, which generateParams then logs, and parseResponseData
 * returns null instead of throwing when the reply cannot be parsed.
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

public class GetSTSTokenElement extends BaseElement {

	private String mUrl;
	private RetBase mRet;
	private final String TAG = "GetSTSToken";
	private String mAction;
	@Deprecated
	private String mToken;

	public GetSTSTokenElement() {
		// Appending the creation time keeps action strings distinct between instances.
		mAction = "Action.GetSTSToken" + System.currentTimeMillis();
	}

	@Deprecated
	public void setFixedParams(String token) {
		this.mToken = token;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public void parseResponse(String s) {

	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_OSS_UPLOAD + "/imgInfo/getSTSToken";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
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

	public OSSTokenBean parseResponseData(String response){
		// 响应中含有临时访问密钥，不写入日志
		LogUtils.d(TAG,"response received");
		try {
			Gson gson = new Gson();
			return gson.fromJson(response, OSSTokenBean.class);
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public void setParams(String params) {

	}
}
