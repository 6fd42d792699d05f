/*
 * Fetches one page of repair or complaint incidents from /incident/getIncidentList on the repair
 * server and turns the reply into a RetRepairList. setParams picks the incident type and page, and
 * generateParams takes the token and user id from CacheUtils. parseResponse reads the code, the
 * describe text and the "data" array field by field, building each incident and its two nested
 * image records through parseImgInfo. parseListResponse is a second route that maps a bare JSON
 * array with Gson. Both routes overwrite mRetRepairList, which getRet exposes and clear releases.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetRepairList;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepairAndComplainListElement extends BaseElement {

	/**
	 * These are values for the incidentType request parameter and are sent exactly as written.
	 */
	public static final String TYPE_INCIDENT_REPAIR= "Repair";
	public static final String TYPE_INCIDENT_COMPLAIN= "Cmplain";
	
	private final String TAG = "RepairAndComplainList";
	private String mUrl;
	@Deprecated
	private String mToken;
	@Deprecated
	private String mUserId;
	private String mIncidentType;
	private String mPageNo;
	private String mPageSize;
	private RetRepairList mRetRepairList;

	private String mAction = "Action.RepairAndComplainList" + System.currentTimeMillis();

	/**
	 * The stored values are not what the request sends, because generateParams reads the token and
	 * user id from CacheUtils instead.
	 */
	public void setFixedParams(String userId,String token) {
		mToken = token;
		mUserId = userId;
	}

	/**
	 * Page number and page size are strings passed through unchanged to the request.
	 */
	public void setParams(String incidentType,String pageNo,String pageSize) {
		mIncidentType = incidentType;
		mPageNo = pageNo;
		mPageSize = pageSize;
	}

	public RetRepairList getRet() {
		return mRetRepairList;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/incident/getIncidentList";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token",CacheUtils.getToken()));
		params.add(new BasicNameValuePair("userId",CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("incidentType",mIncidentType));
		params.add(new BasicNameValuePair("pageNo",mPageNo));
		params.add(new BasicNameValuePair("pageSize",mPageSize));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public void parseResponse(String data_from) {
		LogUtils.d(TAG, "response:" + data_from);
		
		try {
			// The result is replaced before parsing, so after a JSONException getRet holds a
			// RetRepairList with no code, describe text or list.
			mRetRepairList = new RetRepairList();
			JSONObject jsonObject = new JSONObject(data_from);
			mRetRepairList.setCode(jsonObject.optString("code"));
			mRetRepairList.setDescribe(jsonObject.optString("describe"));
		
		JSONArray list = jsonObject.optJSONArray("data");
		// When "data" is missing or not an array, no list is set at all, and the result's list
		// keeps whatever RetRepairList starts with.
		if(list != null){
		List<RetRepairList.IncidentInfo> tmpList = new ArrayList<RetRepairList.IncidentInfo>();
		
		// The list is attached before it is filled, so entries added below appear in the result
		// through the same reference.
		mRetRepairList.setList(tmpList);
		for(int i = 0; i < list.length(); i++){
			
			JSONObject incidentJson = list.optJSONObject(i);
			// Array entries that are not JSON objects are skipped, so the list can be shorter than
			// the array.
			if(incidentJson != null){
			RetRepairList.IncidentInfo incidentInfo = new RetRepairList.IncidentInfo();
			incidentInfo.setSubId(incidentJson.optString("subId"));
			incidentInfo.setBusId(incidentJson.optString("busId"));
			incidentInfo.setIncidentId(incidentJson.optString("incidentId"));
			incidentInfo.setSubject(incidentJson.optString("subject"));
			incidentInfo.setIncidentCode(incidentJson.optString("incidentCode"));
			incidentInfo.setBusinessCode(incidentJson.optString("businessCode"));
			incidentInfo.setDescription(incidentJson.optString("description"));
			incidentInfo.setAddr(incidentJson.optString("addr"));
			incidentInfo.setSubscribeTime(incidentJson.optString("subscribeTime"));
			incidentInfo.setIncidentState(incidentJson.optString("incidentState"));
			incidentInfo.setImgId(incidentJson.optString("imgId"));
			incidentInfo.setImg(parseImgInfo(incidentJson.optJSONObject("img")));
			incidentInfo.setUpNum(incidentJson.optString("upNum"));
			incidentInfo.setDownNum(incidentJson.optString("downNum"));
			incidentInfo.setAppraisalNum(incidentJson.optString("appraisalNum"));
			// The string field "headPhoto" goes to setHeadImg, while the object field "headImg" is
			// parsed into an image record for setHeadPhoto.
			incidentInfo.setHeadImg(incidentJson.optString("headPhoto"));
			incidentInfo.setUserName(incidentJson.optString("userName"));
			incidentInfo.setSubscribeCode(incidentJson.optString("subscribeCode"));
			incidentInfo.setHeadPhoto(parseImgInfo(incidentJson.optJSONObject("headImg")));
			
			tmpList.add(incidentInfo);
			}
		}
		}
		
		mRetRepairList.print();
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Unlike parseResponse, this expects the whole body to be a JSON array of incidents with no
	 * code or describe wrapper. Gson maps field names directly, and its unchecked parse errors
	 * propagate even though only JSONException is declared.
	 */
	public RetRepairList parseListResponse(String data_from) throws JSONException {
		Gson gson = new Gson();
		mRetRepairList = new RetRepairList();
		List<RetRepairList.IncidentInfo> incidentInfos = gson.fromJson(data_from, new TypeToken<List<RetRepairList.IncidentInfo>>() {}.getType());
		mRetRepairList.setList(incidentInfos);
		return mRetRepairList;
	}
	@Override
	public String getAction() {
		return mAction;
	}

	/**
	 * Returns null when the nested object is absent, so an incident's image fields may be null;
	 * keys missing inside a present object become "".
	 */
	private RetRepairList.ImgInfo parseImgInfo(JSONObject imgInfoJson) {
		if(imgInfoJson != null){
			RetRepairList.ImgInfo imgInfo = new RetRepairList.ImgInfo();
			imgInfo.setId(imgInfoJson.optString("id"));
			imgInfo.setImgPath(imgInfoJson.optString("imgPath"));
			imgInfo.setImgSpath(imgInfoJson.optString("imgSpath"));
			imgInfo.setImgDesc(imgInfoJson.optString("imgDesc"));
			imgInfo.setDocId(imgInfoJson.optString("docId"));
			imgInfo.setImgName(imgInfoJson.optString("imgName"));
			return imgInfo;
		}
		return null;
	}

	@Override
	public void clear() {
		// Releasing the result makes getRet return null until one of the parse methods runs again.
		if (mRetRepairList != null) {
			mRetRepairList.clear();
			mRetRepairList = null;
		}
	}
}
