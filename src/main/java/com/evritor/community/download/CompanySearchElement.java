/*
 * Builds a paged company search request and decodes the JSON list it returns. setParams stores the
 * search text, page and project. The two setExtraParams overloads add the industry flag and an
 * optional search type. generateParams turns all of them into form fields with the cached token.
 * The reply is decoded by parseResponseData, while the overridden parseResponse does nothing.
 */
package com.evritor.community.download;

import com.evritor.community.data.CompanySearchBean;
import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 根据搜索条件获取企业列表
 */
public class CompanySearchElement extends BaseElement{

	private String mUrl;

	private String mAction = "Action.CompanySearch" + System.currentTimeMillis();

	@Deprecated
	private String mToken;

	private String searchVal, mProjectId;
	private int pageIndex,pageSize;
	/**
	 * Defaults to true, which generateParams sends as "0".
	 */
	private boolean hasIndustry = true;
	private String searchType;

	private RetBase mRet;
	
	private final String TAG = "CompanySearch";

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String searchVal, int pageIndex, int pageSize,String projectId) {
		this.searchVal = searchVal;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.mProjectId = projectId;
	}
	
	public void setExtraParams(boolean hasIndustry){
		this.hasIndustry = hasIndustry;
	}

	/**
	 * Chosen by argument type: a String sets searchType, while a boolean goes to the other
	 * overload and sets hasIndustry.
	 */
	public void setExtraParams(String searchType){
		this.searchType = searchType;
	}
	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME+"/dataSync/getEnterpriseList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("searchVal", searchVal));
		params.add(new BasicNameValuePair("pageIndex", pageIndex+""));
		params.add(new BasicNameValuePair("pageSize", pageSize+""));
		params.add(new BasicNameValuePair("projectId", mProjectId));
		
		// True is sent as "0" and false as "1", so the default true yields "0".
		params.add(new BasicNameValuePair("hasIndustry", hasIndustry?"0":"1"));

		// searchType is sent only when set, so a search with no type omits the field, while
		// searchVal and projectId are always added even when null.
		if(searchType != null)
			params.add(new BasicNameValuePair("searchType", searchType));
		CacheUtils.addStatParams(params);
		// Logs the URL that getUrl last stored.
		LogUtils.d(TAG,"request:"+Utils.getRequest(mUrl, params));
		return params;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String response) {
		
	}
	
	/**
	 * Returns null when Gson throws, after printing the stack trace, so callers must check for
	 * null before using the list.
	 */
	public List<CompanySearchBean> parseResponseData(String response){
		LogUtils.d(TAG,"response:"+response);
		List<CompanySearchBean> list = null;
		try {
			Gson gson = new Gson();
			list = gson.fromJson(response,new TypeToken<List<CompanySearchBean>>(){}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void clear() {
	}


}
