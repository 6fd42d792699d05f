/*
 * Builds the request to unbind a membership card, sending the project id, token, staff phone
 * number and card id. The reply is ignored. The request is logged using mUrl, which only getUrl
 * sets, so the logged request includes a URL only after getUrl has run.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @类说明 会员卡解绑url
 */
public class UnBindVipCardElement  extends BaseElement {
	
	private final String TAG = "UnBindVipCardElement" ;
	private String mAction;
	private String mUrl;
	
	private String tel;//员工手机号
	private String id;//卡号
	
	public UnBindVipCardElement() {
		// The timestamp suffix makes each instance's action string distinct, except for instances
		// created in the same millisecond.
		mAction = "Action.UnBindVipCardElement"+System.currentTimeMillis();
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME + "/cardPackage/unBindMembershipCard";
		return mUrl;
	}
	
	/**
	 * 设置参数
	 * @param tel
	 * @param id
	 */
	public void setParams(String tel, String id) {
		this.tel = tel;
		this.id = id;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The project id and token are read from CacheUtils when the parameters are built, and the
		// project id is placed first in the list.
		params.add(new BasicNameValuePair("projectId",CacheUtils.getProjectId()));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("tel", tel));
		params.add(new BasicNameValuePair("id", id));
		CacheUtils.addStatParams(params);
		// 日志中不输出 token
		List<NameValuePair> logParams = new ArrayList<NameValuePair>();
		for (NameValuePair pair : params) {
			if (!"token".equals(pair.getName())) {
				logParams.add(pair);
			}
		}
		// Utils.getRequest combines the stored URL with the filtered pairs, so the logged request
		// omits the token while the returned list keeps it.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, logParams));
		return params;
	}


	@Override
	public void parseResponse(String response) {
	}


	@Override
	public String getAction() {
		return mAction;
	}


	@Override
	public void clear() {
	}

}
