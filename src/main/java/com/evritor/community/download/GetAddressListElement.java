/*
 * Builds a request for a page of saved delivery addresses, with every value supplied by its
 * setter, and does not parse the reply.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取收获地址列表
 *
 */
//过时内容
@Deprecated
public class GetAddressListElement extends BaseElement{

	//追加固定参数
	private String mToken;
	//追加生成参数
	private String userId;
	//追加生成参数
	private String pageNo;
	//追加生成参数
	private String pageSize;
	
	private String mUrl;
	private String mAction;
	
	public GetAddressListElement() {
		// The action string carries no timestamp, so every instance reports the same action.
		mAction = "Action.GetAddressListElement";
	}
	
	public void setmToken(String mToken) {
		this.mToken = mToken;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	
	@Override
	public String getUrl() {
		
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/getAddressList";
		
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// The token comes from setmToken, not from CacheUtils, and any setter left uncalled leaves
		// its parameter's value null.
		nameValuePairs.add(new BasicNameValuePair("token", mToken));
		nameValuePairs.add(new BasicNameValuePair("userId", userId));
		nameValuePairs.add(new BasicNameValuePair("pageNo", pageNo));
		nameValuePairs.add(new BasicNameValuePair("pageSize", pageSize));

        // Statistics parameters from CacheUtils are appended after the four request fields.
        CacheUtils.addStatParams(nameValuePairs);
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
