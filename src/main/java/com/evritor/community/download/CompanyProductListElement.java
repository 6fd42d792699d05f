/*
 * Holds the filters and paging for a vendor product list request and turns them into form fields.
 * Setters fill projectId, companyId, classify and the page values. generateParams then reads them
 * together with the cached token, and getUrl names the food server endpoint. Response handling is
 * empty here.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 企业商品列表
 */
public class CompanyProductListElement extends BaseElement{

	private String mUrl;

	/**
	 * The creation time in milliseconds is appended, so the action name differs between instances
	 * created at different moments.
	 */
	private String mAction = "Action.CompanyProductListElement" + System.currentTimeMillis();

	@Deprecated
	private String mToken;

	private String projectId,companyId,classify;
	/**
	 * Both default to 0 and are sent as "0" when their setters are never called.
	 */
	private int pageNo,pageSize;
	
	private final String TAG = "CompanyProductListElement";

	@Deprecated
	public String getmToken() {
		return mToken;
	}

	@Deprecated
	public void setmToken(String mToken) {
		this.mToken = mToken;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setClassify(String classify) {
		this.classify = classify;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_FOOD+ "/product/getVendorProductList";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token comes from CacheUtils on each call; the deprecated mToken is not read here.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("projectId", projectId));
		params.add(new BasicNameValuePair("companyId", companyId));
		// The ints are turned into strings by concatenation, so pageNo 2 is sent as "2".
		params.add(new BasicNameValuePair("pageNo", "" + pageNo));
		params.add(new BasicNameValuePair("pageSize", "" + pageSize));
		params.add(new BasicNameValuePair("classify", classify));
		// The shared stat fields are appended after this request's own fields.
		CacheUtils.addStatParams(params);
		return params;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String response) {

	}

	@Override
	public void clear() {
	}

}
