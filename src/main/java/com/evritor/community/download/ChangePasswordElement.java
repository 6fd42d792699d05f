/*
 * Sends a change-password request to the personal server with the user id, the current password
 * and the new password. Callers set these through setFixedParams and setParams before
 * generateParams runs. The overridden parseResponse does nothing, and a result exists only after
 * parseResponseData is called.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangePasswordElement extends BaseElement
{
	private final String TAG = "ChangePassword";
	
	private String mAction = "Action.ChangePassword";//默认值
	private String mUrl;
	private RetBase mRet;
	//固定参数
	@Deprecated
	private String mToken;
	private String mUserId;
	//修改参数
	private String mUserPwd;
	private String mNewUserPwd;
	
	/*-----------------------公用----------------------*/
	
	public ChangePasswordElement()
	{
		mAction = "Action.ChangePassword";
	}
	
	/**
	 * Only userId is sent. The request token comes from CacheUtils.
	 */
	public void setFixedParams(String userId, String token)
	{
		mToken = token;
		mUserId = userId;
	}
	
	public void setParams(String userPwd, String newUserPwd)
	{
		mUserPwd = userPwd;
		mNewUserPwd = newUserPwd;
	}

	/*---------------------------------------------------*/
	public RetBase getRet()
	{
		// Null until parseResponseData runs.
		return mRet;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL + "/user/changePassword";
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		params.add(new BasicNameValuePair("id", mUserId));
		params.add(new BasicNameValuePair("userPwd", mUserPwd));
		params.add(new BasicNameValuePair("newUserPwd", mNewUserPwd));

		CacheUtils.addStatParams(params);
		// 参数中含密码，只记录地址
		LogUtils.d(TAG, "request:" + mUrl);
		return params;
	}
	@Override
	public String getAction() {
		return mAction;
	}

	//解析响应
	public void parseResponseData(String data)
	{
		LogUtils.d(TAG, "response:" + data);
		// Builds a RetBase from a fixed name. Nothing is read from data.
		mRet = new RetBase("RetChangePassword");
	}

	@Override
	public void clear() {
		
	}

	@Override
	public void parseResponse(String data) {
		
	}
}
