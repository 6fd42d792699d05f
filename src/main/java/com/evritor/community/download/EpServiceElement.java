/*
 * Builds the request for the featured service products in one category. setParams stores the
 * category, and generateParams combines it with the cached project id, the token and the
 * statistics fields. The element keeps no result because parseResponse and clear are empty, which
 * leaves the reply to the caller.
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
 * 特色服务列表
 *
 */
public class EpServiceElement extends BaseElement {
	
	private final String TAG = "EpServiceElement";
	private String mUrl;
	private String productClassify;
	
	/**
	 * The construction time in milliseconds is appended so instances created at different moments
	 * get different actions.
	 */
	private String mAction = "Action.EpServiceElement"
			+ System.currentTimeMillis();

	public EpServiceElement() {
	
		
	}
	
	@Override
	public String getUrl() {
		
		mUrl = ConfigUtils.SERVER_HOME + "/serviceProduct/getServiceProducts";
		return mUrl; 
		
	}
	
	/**
	 * 设置参数
	 * 
	 * @param productClassify 产品分类
	 */
	public void setParams(String productClassify) {
		
		this.productClassify = productClassify;
	}

	@Override
	public List<NameValuePair> generateParams() {
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// Null until setParams has been called.
		nameValuePairs.add(new BasicNameValuePair("productClassify", productClassify));
		
		CacheUtils.addStatParams(nameValuePairs); // 增加统计参数
		
		// Relies on getUrl having already set mUrl.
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
