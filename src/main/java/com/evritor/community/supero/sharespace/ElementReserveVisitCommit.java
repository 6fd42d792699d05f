/*
 * Builds the submit request for /shareSpace/addAppointmentForVisit under ConfigUtils.SERVER_HOME.
 * setParams stores six visit values. generateParams sends the cached token, then those six values
 * under the same names as their fields, then the cached project id and the statistics parameters,
 * and logs the request. The visit fields are declared after getUrl but are instance state like the
 * others. parseResponse and clear have empty bodies.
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
 * 预约来访--预约提交
 *
 */
public class ElementReserveVisitCommit extends BaseElement {

	private final String TAG = "ElementReserveVisitCommit";
	private String mUrl;
	private String mAction = "Action.ElementReserveVisitCommit" + System.currentTimeMillis();

	public ElementReserveVisitCommit() {
	}


	@Override
	public void parseResponse(String response) {

	}

	/**
	 * 获取请求的链接
	 */
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/shareSpace/addAppointmentForVisit";
		return mUrl;
	}

	/**
	 * Each field below is sent under its own name, including the capitalized Tel and AddrId.
	 * Changing a key string in generateParams changes the parameter name the request carries.
	 */
	private String visitorName;
	private String Tel;
	private String AddrId;
	private String visitorEnterprise;
	private String visitTime;
	private String numOfVisitors;

	// 访客姓名
	// Tel 联系电话
	// AddrId 预约地址id
	// visitorEnterprise 来访企业
	// visitTime 来访时间
	// numOfVisitors 来访人数
	
	public void setParams(String visitorName, String Tel, String AddrId,
			String visitorEnterprise, String visitTime, String numOfVisitors) {
		// All values, including visitTime and numOfVisitors, are stored as given, with no format
		// or range check.
		this.visitorName = visitorName;
		this.Tel = Tel;
		this.AddrId = AddrId;
		this.visitorEnterprise = visitorEnterprise;
		this.visitTime = visitTime;
		this.numOfVisitors = numOfVisitors;
	}

	

	/**
	 * 设置请求参数
	 */
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		paramList.add(new BasicNameValuePair("visitorName", visitorName));
		paramList.add(new BasicNameValuePair("Tel", Tel));
		paramList.add(new BasicNameValuePair("AddrId", AddrId));
		paramList.add(new BasicNameValuePair("visitorEnterprise",
				visitorEnterprise));
		paramList.add(new BasicNameValuePair("visitTime", visitTime));
		paramList.add(new BasicNameValuePair("numOfVisitors", numOfVisitors));
        paramList.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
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
