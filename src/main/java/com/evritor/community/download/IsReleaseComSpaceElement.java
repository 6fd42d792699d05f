/*
 * Builds the request for the incident business-setting endpoint, parameterised by incidentType.
 * Callers set the type with setParams and call getUrl before generateParams so mUrl is filled for
 * the request log. parseResponse ignores the reply and the class exposes no result.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class IsReleaseComSpaceElement extends BaseElement {

	private final String TAG = "EpServiceElement";
	private String mAction = "Action.EpServiceElement" + System.currentTimeMillis();
	private String incidentType;
	private String mUrl;

	public IsReleaseComSpaceElement() {
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/incident/getBusinessSetting";
		return mUrl;
	}

	public void setParams(String incidentType) {
		this.incidentType = incidentType;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// projectId and token are read from CacheUtils at call time, so incidentType is the only
		// value the caller supplies.
		params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("incidentType", incidentType));

		CacheUtils.addStatParams(params);
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
	}

	@Override
	public void parseResponse(String json) {
	}
}
