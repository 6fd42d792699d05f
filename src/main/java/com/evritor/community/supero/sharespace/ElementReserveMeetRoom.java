/*
 * Builds a paged request for /shareSpaceApp/getSpaceListForApp under ConfigUtils.SERVER_HOME.
 * Values come from two setters: setParams for the paging values, date and space type, and
 * setSearchValJson for a search string. generateParams sends them after the cached user id, token
 * and project id, adds the statistics parameters, and logs the request. parseResponse and clear
 * have empty bodies.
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
 *         选择会议室
 */
public class ElementReserveMeetRoom extends BaseElement {

	private final String TAG = "ElementReserveMeetRoom";
	private String mUrl;

	private String pageIndex;
	private String pageSize;
	private String bookDate;
	private String spaceType;
	private String searchValJson;

	private String mAction = "Action.ElementReserveMeetRoom" + System.currentTimeMillis();

	public ElementReserveMeetRoom() {
	}

	@Override
	public void parseResponse(String response) {

	}

	/**
	 * 获取请求的链接
	 */
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/getSpaceListForApp";

		return mUrl;
	}

	/**
	 * The date argument is stored as bookDate and sent under that name, in whatever format the
	 * caller gave.
	 */
	public void setParams(String pageIndex, String pageSize, String date, String spaceType) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.bookDate = date;
		this.spaceType = spaceType;

	}

	/**
	 * This call is optional; if it is never made, searchValJson is sent with a null value. The
	 * string is sent as is, with no parsing here.
	 */
	public void setSearchValJson(String searchValJson) {
		this.searchValJson = searchValJson;

	}

	/**
	 * 设置请求参数
	 */
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("userId", CacheUtils.getUserId()));
		paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		paramList.add(new BasicNameValuePair("pageIndex", pageIndex));
		paramList.add(new BasicNameValuePair("pageSize", pageSize));
		paramList.add(new BasicNameValuePair("bookDate", bookDate));
		paramList.add(new BasicNameValuePair("spaceType", spaceType));
		paramList.add(new BasicNameValuePair("searchValJson", searchValJson));
		// The statistics parameters are appended after all the request fields.
		CacheUtils.addStatParams(paramList);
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
