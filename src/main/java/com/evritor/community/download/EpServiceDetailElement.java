/*
 * Builds the request for the detail of one featured service product, identified by a record id and
 * a merchant code set through setParams. The project id and token are read from CacheUtils when
 * generateParams runs, not kept in the element. The reply is not parsed here: parseResponse and
 * clear are empty, so the caller handles the raw response.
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
 * 特色服务详情
 *
 */
public class EpServiceDetailElement extends BaseElement {
	
	private final String TAG = "EpServiceDetailElement";
	private String mUrl;
	private String id;
	private String busCode;
	
	/**
	 * The millisecond suffix makes instances created at different moments carry different actions.
	 */
	private String mAction = "Action.EpServiceDetailElement"
			+ System.currentTimeMillis();

	public EpServiceDetailElement() {
	
		
	}
	
	@Override
	public String getUrl() {
		
		mUrl = ConfigUtils.SERVER_HOME + "/serviceProduct/getServiceProductDetail";
		return mUrl; 
		
	}
	
	/**
	 * 设置参数
	 * 
	 * @param id 记录id
	 * @param busCode 商家编码
	 */
	public void setParams(String id, String busCode) {
		
		this.id = id;
		this.busCode = busCode;
	}

	@Override
	public List<NameValuePair> generateParams() {
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// setParams must run before generateParams; otherwise id and busCode are sent with null
		// values.
		nameValuePairs.add(new BasicNameValuePair("id", id));
		nameValuePairs.add(new BasicNameValuePair("busCode", busCode));
		
		CacheUtils.addStatParams(nameValuePairs); // 增加统计参数
		
		// mUrl is assigned only in getUrl, so the logged request lacks the address unless getUrl
		// ran first.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, nameValuePairs));

		return nameValuePairs;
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
