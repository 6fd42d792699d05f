/*
 * Builds a request for /shareSpaceApp/getSpaceDetailForApp under ConfigUtils.SERVER_HOME for one
 * space on one date. setParams stores the space id and the date. generateParams sends them between
 * the cached user id and token and the cached project id, appends the statistics parameters, and
 * logs the request. parseResponse and clear have empty bodies.
 */
package com.evritor.community.supero.sharespace;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/*****
 * 
 *         选择会议室详情
 */
public class ElementReserveMeetRoomDetail extends BaseElement {

	private final String TAG = "ElementReserveMeetRoomDetail";
	private String mUrl;

	private String spaceId;
	private String bookDate;

	private String mAction = "Action.ElementReserveMeetRoomDetail" + System.currentTimeMillis();

	public ElementReserveMeetRoomDetail() {
	}

	@Override
	public void parseResponse(String response) {

	}

	/**
	 * 获取请求的链接
	 */
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME
				+ "/shareSpaceApp/getSpaceDetailForApp";

		return mUrl;
	}

	/**
	 * id is stored as spaceId and date as bookDate; without this call, both are sent with null
	 * values.
	 */
	public void setParams(String id, String date) {
		this.spaceId = id;
		this.bookDate = date;

	}

	/**
	 * 设置请求参数
	 */
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		paramList.add(new BasicNameValuePair("spaceId", spaceId));
		paramList.add(new BasicNameValuePair("bookDate", bookDate));
        paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(paramList);
		// mUrl here is null unless getUrl ran first on this instance.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, paramList));
		return paramList;
	}

	@Override
	public void clear() {

	}

	@Override
	public String getAction() {
		return mAction;
	}

}
