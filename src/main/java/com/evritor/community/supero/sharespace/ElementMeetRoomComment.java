/*
 * Builds a paged request for /shareSpaceApp/getAppraisalListForApp under ConfigUtils.SERVER_HOME.
 * Callers store the paging values and the space id with setParams. generateParams then sends them
 * with the cached project id, token and statistics parameters, and logs the result. Fields that
 * were never set are sent with null values. parseResponse and clear have empty bodies.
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

/****
 * 获取会议室评论列表
 */
public class ElementMeetRoomComment extends BaseElement {
	
	private final String TAG = "ElementMeetRoomComment";
	private String mUrl;
	
	private String pageIndex;
	private String pageSize;
	private String spaceId;
	
	private String mAction = "Action.ElementMeetRoomComment" + System.currentTimeMillis();
	
	public ElementMeetRoomComment(){}
	
	@Override
	public void parseResponse(String response) {
		
		
	}

	/**
	 * 获取请求的链接
	 */
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/shareSpaceApp/getAppraisalListForApp";
		return mUrl;
	}
	
	/**
	 * The third argument, named type, is stored in spaceId and sent under the name spaceId.
	 * setParams must run before generateParams for these values to be sent.
	 */
	public void setParams(String pageIndex, String pageSize, String type) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.spaceId = type;
	}

	/**
	 * 设置请求参数
	 */
	@Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> paramList = new ArrayList<NameValuePair>();
        paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        paramList.add(new BasicNameValuePair("spaceId", spaceId));
        paramList.add(new BasicNameValuePair("pageSize", pageSize));
        paramList.add(new BasicNameValuePair("pageIndex", pageIndex));
        // The statistics parameters go after the request's own pairs, so they sit at the end of
        // the list.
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
