/*
 * Requests one page of meeting rooms for a project and converts the reply, a JSON array of rooms,
 * into a RetMeetingRoomList held in mRet. Callers set the project and page with setParams, call
 * getUrl so mUrl is set for the request log, then call generateParams. They then pass the body to
 * parseListResponse; getRet returns the last result until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMeetingRoomList;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

public class MeetingRoomListElement extends BaseElement {

	// 会议室列表
	private final String TAG = "MeetingRoomList";
	private String mAction = "Action.MeetingRoomList" + System.currentTimeMillis();@Deprecated
	private String mToken,mUserId;
	private String projectId,mPageNo, mPageSize;
	private RetMeetingRoomList mRet;
	private String mUrl;

	/**
	 * generateParams uses neither stored value; it reads the token and user id from CacheUtils.
	 */
	public void setFixedParams(String userId,String token) {
		this.mToken = token;
		this.mUserId=userId;
	}

	public void setParams(String projectId,String p, String s) {
		this.projectId=projectId;
		this.mPageNo = p;
		this.mPageSize = s;
	}

	public RetMeetingRoomList getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_REPAIR + "/ework/getAppMeetingRooms";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		params.add(new BasicNameValuePair("projectId",projectId));
		// The page number travels under the key pageIndex.
		params.add(new BasicNameValuePair("pageIndex", mPageNo));
		params.add(new BasicNameValuePair("pageSize", mPageSize));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl,params);
		return params;
	}
	@Override
	public String getAction() {
		return mAction;
	}
	@Override
	public void clear() {
		if(mRet!=null){
			mRet.clear();
			mRet=null;	
		}
	} 
	@Override
	public void parseResponse(String json) {
	}
	
	public RetMeetingRoomList parseListResponse(String json) throws JSONException{
		// mRet is replaced before Gson runs, so if parsing throws, getRet returns a result with no
		// list set.
		mRet = new RetMeetingRoomList();
		// Gson failures are unchecked exceptions, so they propagate even though only JSONException
		// is declared.
		List<RetMeetingRoomList.MeetingRoomInfo> arr=new Gson().fromJson(json, new TypeToken<List<RetMeetingRoomList.MeetingRoomInfo>>(){}.getType());
		mRet.setList(arr);

		return mRet;
	}

}
