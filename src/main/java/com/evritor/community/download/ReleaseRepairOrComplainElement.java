/*
 * Submits a repair report or a complaint to the repair server, using values set through the
 * setters, and ignores the reply. generateParams branches on incidentType: the repair type sends
 * subject, service time, weekday and archive type, and any other type sends business name and code
 * instead. The token and user id come from CacheUtils when the params are built. setIncidentType
 * must be called first, because a null type throws there.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 添加报事报修、投诉建议
 */
public class ReleaseRepairOrComplainElement extends BaseElement {

	public static final String TYPE_RELEASE_REPAIR = "Repair";
	/**
	 * Only TYPE_RELEASE_REPAIR is compared in generateParams, so any other value, this one
	 * included, takes the complaint branch.
	 */
	public static final String TYPE_RELEASE_COMPLAIN = "Cmplain";
	private String mArcheivType;
	private String incidentType;
	private String subject;
	private String expectedServiceTime;
	private String weekDay;
	private String addr;
	private String description;
	private String areaId;
	private String buildId;
	private String projectId;
	private String imgId;
	private boolean isreleasepublicarea;
	private final String TAG = "ReleaseRepairOrComplainElement";
	private String mUrl;
	private String mAction = "Action.ReleaseRepair" + System.currentTimeMillis();
	private String businessCode;
	private String businessName;
	private String ctegoryCode; //投诉建议标签

	public void setImgId(String imgId) {
		this.imgId = imgId;
	}

	@Deprecated
	private String mToken;

	@Deprecated
	public void setmToken(String token) {
		mToken = token;
	}

	public void setIncidentType(String incidentType) {
		this.incidentType = incidentType;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExpectedServiceTime(String time) {
		expectedServiceTime = time;
	}

	public void setWeekDay(String weekDay) {
		this.weekDay = weekDay;
	}

	public void setProjectId(String projectId) {
		// Null or empty becomes "", so the param goes out as an empty value instead of null;
		// areaId and buildId follow the same rule.
		this.projectId = TextUtils.isEmpty(projectId) ? "" : projectId;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setAreaId(String areaId) {
		this.areaId = TextUtils.isEmpty(areaId) ? "" : areaId;
	}

	public void setBuildId(String buildId) {
		this.buildId = TextUtils.isEmpty(buildId) ? "" : buildId;
	}

	public void setIsreleasepublicarea(boolean isreleasepublicarea) {
		this.isreleasepublicarea = isreleasepublicarea;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getCtegoryCode() {
		return ctegoryCode;
	}

	public void setCtegoryCode(String ctegoryCode) {
		this.ctegoryCode = ctegoryCode;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/incident/insertIncidentNew";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		// "source" is fixed at "2" for every submission.
		params.add(new BasicNameValuePair("source", "2"));
		params.add(new BasicNameValuePair("projectId", projectId));
		params.add(new BasicNameValuePair("incidentType", incidentType));
		// 在区分类型
		if (incidentType.equals(TYPE_RELEASE_REPAIR)) {
			params.add(new BasicNameValuePair("subject", subject));
			params.add(new BasicNameValuePair("expectedServiceTime",
					expectedServiceTime));
			params.add(new BasicNameValuePair("weekDay", weekDay));
			// mArcheivType is filled by setArchiveType at the end of the class and is sent as null
			// if that was never called.
			params.add(new BasicNameValuePair("archiveType", mArcheivType));
		} else {
			params.add(new BasicNameValuePair("businessName", businessName));
			params.add(new BasicNameValuePair("businessCode", businessCode));
		}

		params.add(new BasicNameValuePair("description", description));
		params.add(new BasicNameValuePair("addr", addr));
		params.add(new BasicNameValuePair("areaId", areaId));
		params.add(new BasicNameValuePair("buildId", buildId));
		params.add(new BasicNameValuePair("imgId", imgId));

		// The flag is encoded as "1" or "0", and it stays "0" when the setter was never called.
		if (isreleasepublicarea) {
			params.add(new BasicNameValuePair("isreleasepublicarea", "1"));
		} else {
			params.add(new BasicNameValuePair("isreleasepublicarea", "0"));
		}
		CacheUtils.addStatParams(params);
		// Added after the stat params, so it is the last pair in the list; it is sent for repairs
		// as well, and as null if unset.
		params.add(new BasicNameValuePair("ctegoryCode", ctegoryCode));
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String input) {
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}

	public void setArchiveType(String mArchiveType) {
		mArcheivType = mArchiveType;
	}
}
