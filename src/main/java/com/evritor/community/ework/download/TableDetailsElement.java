/*
 * Builds a request for one desk's details on the ework server and turns the JSON reply into a
 * RetTableDetails. setParams supplies the desk id, which is sent along with the cached token.
 * After the request, parseResponseData parses the reply with Gson into a TableDetailsInfo, stores
 * it in a new result and logs that result. getRet returns the result until clear releases it.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework.data.RetTableDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 办公桌详情
 * */
public class TableDetailsElement extends BaseElement {

	private String mUrl;
	private String mAction;
	
	private final String TAG = "TableDetails";
	
	@Deprecated
	private String mToken;
	private String id;
	
	private RetTableDetails mRet;
	
	public TableDetailsElement() {
		mAction = "Action." + TAG + System.currentTimeMillis();
	}
	
	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}
	
	public void setParams(String id) {
		this.id = id;
	}
	
	public RetTableDetails getRet(){
		return mRet;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getOfficesDetail";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// A null id, left by never calling setParams, is sent as a pair with a null value.
		list.add(new BasicNameValuePair("id", id));
		CacheUtils.addStatParams(list);
		return list;
	}

	@Override
	public void parseResponse(String jsonStr) {
		LogUtils.d(TAG, "response:" + jsonStr);
	}
	
	public void parseResponseData(String jsonStr) {
		LogUtils.d(TAG, "response:" + jsonStr);
		
		// The result is created before parsing, so if Gson throws JsonSyntaxException on malformed
		// text, mRet is already a new object with no info set.
		mRet = new RetTableDetails();
		
		//parse with Gson
		Gson gson = new Gson();
		// The whole reply is mapped onto TableDetailsInfo, and Gson ignores any JSON keys that
		// have no matching field.
		RetTableDetails.TableDetailsInfo info = gson.fromJson(jsonStr, RetTableDetails.TableDetailsInfo.class);
		mRet.setInfo(info);
		mRet.print();
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// After clear, getRet returns null until the next parseResponseData call.
		if(mRet != null){
			mRet.clear();
			mRet = null;
		}
	}
}
