/*
 * Sends either a new user registration or a password update to the login server, chosen by the
 * setType flag, and reads back the user id. Callers must call setParams before generateParams,
 * because mType is dereferenced there; nickName, headPhoto and project are optional. parseResponse
 * fills a RetRegistger, which is read through getRet and dropped by clear.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.data.RetRegistger;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterElement extends BaseElement {

	private final String TAG = "Register";
	private String mUrl;
	private RetRegistger mRetRegistger;
	private String mTel;
	private String mEmail;
	private String mPwd;
	private String mType;
	private boolean isForget = false; // 有手机找回密码
	private String mAction = "Action.Register" + System.currentTimeMillis();
	private String mProject; // 附加项目信息,选填

	public RegisterElement() {
		super();
	}

	/**
	 * Passing true switches both the url and the params to the password-update form.
	 */
	public void setType(boolean type) {
		isForget = type;
	}

	public void setExtraParams(String project) {
		mProject = project;
	}

	public void setParams(String tel, String email, String pwd, String type) {
		mTel = tel;
		mEmail = email;
		mPwd = pwd;
		mType = type;

	}

	public RetRegistger getRet() {
		return mRetRegistger;
	}

	@Override
	public String getUrl() {
		// setType must be called before getUrl, since the address is chosen here from the current
		// flag.
		if (!isForget) {
			mUrl = ConfigUtils.SERVER_LOGIN + "/user/registerUsers";
		} else {
			mUrl = ConfigUtils.SERVER_LOGIN + "/user/updatePassword";
		}
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}
	
	private String nickName;
	public void setNickName(String nickName){
		this.nickName=nickName;
	}
	
	private String headPhoto;
	public void setHeadPhoto(String headPhoto){
		this.headPhoto=headPhoto;
	}

	@Override
	public List<NameValuePair> generateParams() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// "1" sends the phone number and "2" sends the email; any other type sends neither, though
		// the type still goes out as registerType. A null mType throws NullPointerException.
		if (mType.equals("1")) {
			params.add(new BasicNameValuePair("tel", mTel));
		} else if (mType.equals("2")) {
			params.add(new BasicNameValuePair("email", mEmail));
		}

		BasicNameValuePair pwdParam = new BasicNameValuePair("userPwd", mPwd);
		params.add(pwdParam);
		params.add(new BasicNameValuePair("registerType", mType));
		/**
		 * 修改密码不添加
		 */
		if (!isForget)
			params.add(new BasicNameValuePair("project", mProject));
		// Null or empty values are left out rather than sent blank.
		if(!TextUtils.isEmpty(nickName)){
		   params.add(new BasicNameValuePair("nickName", nickName));
		}
		if(!TextUtils.isEmpty(headPhoto)){
		  params.add(new BasicNameValuePair("headPhoto", headPhoto));
		}
		CacheUtils.addStatParams(params);
		// the password is kept out of the log
		List<NameValuePair> logParams = new ArrayList<NameValuePair>(params);
		// remove drops the first pair equal to the password pair from the copy only, so the
		// returned list still carries it.
		logParams.remove(pwdParam);
		LogUtils.d(TAG, "params:" + logParams.toString());
		return params;
	}

	@Override
	public void parseResponse(String input) {
		LogUtils.d(TAG, "response:" + input);
		try {
			mRetRegistger = new RetRegistger();
			JSONObject jsonObj = new JSONObject(input);
			mRetRegistger.setCode(jsonObj.optString("code"));
			mRetRegistger.setDescribe(jsonObj.optString("describe"));
			// "data" holds the user id as a plain value; optString turns a missing key into "".
			mRetRegistger.setUserid(jsonObj.optString("data"));

			mRetRegistger.print();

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
		if (mRetRegistger != null) {
			mRetRegistger.clear();
			mRetRegistger = null;
		}
	}
}
