/*
 * Requests the page information for the cached project and returns it as a HousePMBean. Unlike its
 * neighbours, parseResponseData returns the parsed bean directly and does not keep it. It only
 * replaces mRet with an empty RetBase tagged with TAG, which clear later releases.
 */
package com.evritor.community.ework2.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.download.BaseElement;
import com.evritor.community.ework2.data.HousePMBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 查询紧级部门信息
 */
public class HousePMInfoElement extends BaseElement {
	private String mUrl;
	private RetBase mRet;
	private final String TAG = "HousePMInfo";
	private String mAction = "Action.HousePMInfo" + System.currentTimeMillis();

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/eworkAbout/getPagePMInfo";
		return mUrl;
	}

	public HousePMInfoElement() {
	}

	@Override
	public void parseResponse(String response) {
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// Only the token, the cached project id and the statistics parameters are sent; this
		// request takes no caller input.
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		CacheUtils.addStatParams(params);
		return params;
	}

	public HousePMBean parseResponseData(String responseData) {
		LogUtils.d(TAG, "response:" + responseData);
		// mRet carries only the tag; the parsed data is not stored in it.
		mRet = new RetBase(TAG);
		try {
			HousePMBean data = new Gson().fromJson(responseData, HousePMBean.class);
			// If Gson yields null, for example from a null response string, this call throws a
			// NullPointerException. The catch below then returns null instead of a bean.
			data.print();
			return data;
		} catch (Exception e) {
			e.printStackTrace();
			// Callers must handle null for malformed or null input.
			return null;
		}
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}


}
