/*
 * Requests the module navigation list for a project, system and code, and decodes the JSON array
 * reply into a RetFunctionModuleNavigate held by this element. Callers set the values with
 * setParams and send the fields from generateParams. They then pass the reply text to
 * parseResponseData and read the result through getRet; clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 功能模块导航请求接口
 *
 */
public class EditModuleNavigateElement extends BaseElement {

	private String mUrl;

	private String mAction = "Action.EditModuleNavigateElement" + System.currentTimeMillis();

	@Deprecated
	private String mToken;

	private String mModuleData;
	private String projectId;
	private String system;
	private String mcode;
	//往Ret传递返回数据
	private RetFunctionModuleNavigate mRet;
	
	private final String TAG = "EditModuleNavigate";

	@Deprecated
	public void setFixedParams(String token) {
		mToken = token;
	}

	public void setParams(String code,String projectId,String system) {
		this.system = system;
		this.mcode = code;
		this.projectId = projectId;
	}

	public RetFunctionModuleNavigate getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_HOME+"/dataSync/getModulesWithUserDefined";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("projectId", projectId));
		params.add(new BasicNameValuePair("system", system));
		// The code passed first to setParams is sent last, under the key "code".
		params.add(new BasicNameValuePair("code", mcode));
		CacheUtils.addStatParams(params);
		LogUtils.i(TAG, mUrl, params);
		return params;
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String response) {
		// Only logs the reply; decoding happens in parseResponseData.
		LogUtils.d(TAG, "response:" + response);
	}
	public void parseResponseData(String jsonString){
		LogUtils.d(TAG, "response:" + jsonString);
		// A new result object replaces any earlier one before decoding. If Gson throws on
		// malformed JSON, the exception propagates and mRet is left as an object on which setList
		// was never called.
		mRet = new RetFunctionModuleNavigate();
		Gson gson = new Gson();
		List<RetFunctionModuleNavigate.FunctionModuleInfo> infos = gson.fromJson(jsonString, new TypeToken<List<RetFunctionModuleNavigate.FunctionModuleInfo>>(){}.getType());
		mRet.setList(infos);
		mRet.print();

	}

	@Override
	public void clear() {
		// Clears and drops the result, so getRet returns null until parseResponseData runs again.
		if (mRet != null) {
			mRet.clear();
			mRet = null;
		}
	}


}
