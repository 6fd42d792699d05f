/*
 * Builds a paged request for /shareSpace/getUserFWPTransactionRecords under
 * ConfigUtils.SERVER_HOME. setParams stores the paging values, a search value and a cost type.
 * generateParams sends those first, then a fixed platformType, then the cached token and project
 * id, then the statistics parameters, and logs the request. parseResponse and clear have empty
 * bodies.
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
 * 幸福币收入明细
 *
 */
public class ElementReserveFwpCoinComeIn extends BaseElement {

	private final String TAG = "ElementReserveFwpCoinComeIn";
	private String mUrl;

	private String pageIndex;
	private String pageSize;
	private String searchVal;
	private String costType;

	private String mAction = "Action.ElementReserveFwpCoinComeIn"
			+ System.currentTimeMillis();

	public ElementReserveFwpCoinComeIn() {
	}

	@Override
	public void parseResponse(String response) {

	}

	/**
	 * 获取请求的链接
	 */
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/getUserFWPTransactionRecords";
		return mUrl;
	}

	/**
	 * All four values are stored as given with no checks, so a null or empty search value is sent
	 * unchanged.
	 */
	public void setParams(String pageIndex, String pageSize, String searchVal,
			String costType) {
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.searchVal = searchVal;
		this.costType = costType;

	}

	/**
	 * 设置请求参数
	 */
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("pageIndex", pageIndex));
		paramList.add(new BasicNameValuePair("pageSize", pageSize));
		paramList.add(new BasicNameValuePair("searchVal", searchVal));
		paramList.add(new BasicNameValuePair("costType", costType));
        // platformType is the same literal for every request of this class and is not taken from
        // any setter.
        paramList.add(new BasicNameValuePair("platformType", "2"));
		paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		CacheUtils.addStatParams(paramList);
		// The URL in this log is whatever getUrl last stored, or null if getUrl has not run.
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
