/*
 * Sends a personal account update for a user id with only the non-empty fields, then reads code
 * and describe from the reply into RetUpdatePersonalInfo. setFixedParams supplies the id and
 * setParams the four optional values. getUrl stores the URL that generateParams logs, and getRet
 * exposes the parsed result until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetUpdatePersonalInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新个人信息，只传入非空的账号、手机号和邮箱
 */
public class UpdateAccountInfoElement extends BaseElement {
	
	private final String TAG = "UpdateAccountInfo";
	private String mAction;
	
	private String mId;
	private String mAccount;
	private String mTel;
	private String mPEmail;
	private String mCEmail;
	
	private String mUrl;
	@Deprecated
	private String mToken;
	
	private RetUpdatePersonalInfo mRetUpdatePersonalInfo;
	
	public UpdateAccountInfoElement() {
		// Unlike the timestamped action strings, this one is fixed, so every instance reports the
		// same action.
		mAction = "Action.UpdateAccountInfo";
	}
	
	/**
	 * @param id
	 * @param token
	 */
	public void setFixedParams(String id, String token) {
		mId = id;
		mToken = token;
	}
	
	/**
	 * 设置参数
	 * @param account
	 * @param tel
	 * @param pEmail
	 * @param cEmail
	 */
	public void setParams(String account, String tel, String pEmail, String cEmail) {
		mAccount = account;
		mTel = tel;
		mPEmail = pEmail;
		mCEmail = cEmail;
	}
	
	public RetUpdatePersonalInfo getRet() {
		return mRetUpdatePersonalInfo;
	}
	
	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updateAccountInfo";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// userId is always sent, even when setFixedParams was never called and mId is null.
		params.add(new BasicNameValuePair("userId", mId));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		// Each optional field is checked on its own. For example, setParams("", "t", null, "c")
		// sends userId, token, tel and cEmail plus the stat parameters, and omits the empty
		// account and the null pEmail. The account goes out under the name sysAccount.
		if (mAccount != null && !mAccount.equals("")) {
			params.add(new BasicNameValuePair("sysAccount", mAccount));
		}
		
		if (mTel != null && !mTel.equals("")) {
			params.add(new BasicNameValuePair("tel", mTel));
		}
		
		if (mPEmail != null && !mPEmail.equals("")) {
			params.add(new BasicNameValuePair("pEmail", mPEmail));
		}
		
		if (mCEmail != null && !mCEmail.equals("")) {
			params.add(new BasicNameValuePair("cEmail", mCEmail));
		}
		
		// Stat parameters follow the optional fields, and they also appear in the filtered log
		// copy.
		CacheUtils.addStatParams(params);
		
		// 日志中不输出 token
		List<NameValuePair> logParams = new ArrayList<NameValuePair>();
		for (NameValuePair pair : params) {
			if (!"token".equals(pair.getName())) {
				logParams.add(pair);
			}
		}
		LogUtils.i(TAG, mUrl, logParams);
		return params;
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			// The result is created before parsing, so a malformed reply leaves getRet returning
			// an object with code and describe never set by this method, rather than null.
			mRetUpdatePersonalInfo = new RetUpdatePersonalInfo();
			JSONObject jObject = new JSONObject(response);
			mRetUpdatePersonalInfo.setCode(jObject.optString("code"));
			mRetUpdatePersonalInfo.setDescribe(jObject.optString("describe"));
			mRetUpdatePersonalInfo.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction;
	}
	
	@Override
	public void clear() {
		if (mRetUpdatePersonalInfo != null) {
			mRetUpdatePersonalInfo.clear();
			mRetUpdatePersonalInfo = null;
		}
	}

}
