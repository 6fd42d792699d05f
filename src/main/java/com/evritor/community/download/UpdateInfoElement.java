/*
 * Builds the version-check request with a fixed client type and the version given to setcVersion.
 * The reply is not parsed here, so getmUpdateInfo returns only what setmUpdateInfo stored.
 * generateParams logs the URL that getUrl last stored.
 */
package com.evritor.community.download;

import com.evritor.community.data.UpdateInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UpdateInfoElement extends BaseElement {
	private final String TAG = "UpdateInfo";

	private String mUrl;
	private String mAction;
	@Deprecated
	private String mToken;
	private UpdateInfo mUpdateInfo;

	private String cVersion;

	public UpdateInfoElement() {
		// This action string is fixed, with no timestamp, so every instance reports the same
		// action.
		mAction = "Action.UpdateInfo";
	}

	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_CHECK_UPDATE + "/sys/checkVersion";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// The client type is the constant C3 on every request, and cVersion is sent as null when
		// setcVersion was never called.
		params.add(new BasicNameValuePair("cType", "C3"));
		params.add(new BasicNameValuePair("cVersion", cVersion));
		// This element calls addStatParams1, whereas the other elements here call addStatParams.
		CacheUtils.addStatParams1(params);
		// 日志中不输出 token
		List<NameValuePair> logParams = new ArrayList<NameValuePair>();
		for (NameValuePair pair : params) {
			if (!"token".equals(pair.getName())) {
				logParams.add(pair);
			}
		}
		// mUrl is set only by getUrl, so the logged URL is null unless getUrl has already run.
		LogUtils.i(TAG, mUrl, logParams);
		return params;
	}

	@Override
	public void parseResponse(String response) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}

	public UpdateInfo getmUpdateInfo() {
		return mUpdateInfo;
	}

	public void setmUpdateInfo(UpdateInfo mUpdateInfo) {
		this.mUpdateInfo = mUpdateInfo;
	}

	public void setcVersion(String cVersion) {
		this.cVersion = cVersion;
	}

	@Deprecated
	public void setmToken(String mToken) {
		this.mToken = mToken;
	}

}
