/*
 * Builds the login request from an account and password and parses the JSON reply into a RetLogin
 * holding the user's profile, project list and customer identities. Callers set credentials with
 * setParams, optionally set cType and cVersion, then call generateParams and pass the body to
 * parseResponse. getRet returns the result until clear releases it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetLogin;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.MD5;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginElement extends BaseElement {

	private final String TAG = "Login";
	/**
	 * The millisecond suffix separates instances unless two are created in the same millisecond.
	 */
	private String mAction = "Action.Login" + System.currentTimeMillis();
	/**
	 * mPwd holds the password as given; only its MD5.getMD5 value is put into the request.
	 */
	private String mAccount, mPwd, cType, cVersion;
	private RetLogin mRetLogin;
	private String mUrl;

	public void setParams(String account, String pwd) {
		mAccount = account;
		mPwd = pwd;
	}

	public RetLogin getRet() {
		return mRetLogin;
	}

	public void setcType(String cType) {
		this.cType = cType;
	}

	public void setcVersion(String cVersion) {
		this.cVersion = cVersion;
	}

	@Override
	public String getUrl() {
		// Also caches the URL in mUrl, but generateParams here does not log it, so call order does
		// not matter for this class.
		mUrl = ConfigUtils.SERVER_LOGIN + "/user/login";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("account", mAccount));
		params.add(new BasicNameValuePair("userPwd", MD5.getMD5(mPwd)));
		// A null cType is sent as "C3"; cVersion has no default and is sent as given, even when
		// null.
		params.add(new BasicNameValuePair("cType", cType != null ? cType : "C3"));
		params.add(new BasicNameValuePair("cVersion", cVersion));
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// This class uses addStatParams1 rather than the addStatParams called by the other request
		// builders.
		CacheUtils.addStatParams1(params);
		// BasicNameValuePair equality compares both name and value, so this drops a sys_userId
		// entry only when its value equals the cached user id; an entry with any other value
		// stays.
		params.remove(new BasicNameValuePair("sys_userId", CacheUtils.getUserId()));
		return params;
	}

	@Override
	public void parseResponse(String json) {
		// the response carries the session token and password hash, so its body is not logged
		LogUtils.d(TAG, "response received");
		try {
			// The previous result is replaced first, so after a JSONException getRet returns
			// whatever fields were set before the failure.
			mRetLogin = new RetLogin();
			JSONObject jsonObject = new JSONObject(json);
			// optString turns a missing key into an empty string and a number into its text, e.g.
			// "code":0 becomes "0".
			mRetLogin.setCode(jsonObject.optString("code"));
			mRetLogin.setDescribe(jsonObject.optString("describe"));
			JSONObject obj = jsonObject.optJSONObject("data");
			// Without a data object the result carries code and describe but no LoginInfo.
			if (obj != null) {
				RetLogin.LoginInfo info = new RetLogin.LoginInfo();
				mRetLogin.setLoginInfo(info);
				info.setId(obj.optString("id"));
				info.setAccount(obj.optString("account"));
				info.setNickName(obj.optString("nickName"));
				info.setUserName(obj.optString("userName"));
				info.setUserPwd(obj.optString("userPwd"));
				info.setTel(obj.optString("tel"));
				info.setPEmail(obj.optString("pEmail"));
				info.setCEmail(obj.optString("cEmail"));
				info.setStatus(obj.optString("status"));
				info.setToken(obj.optString("token"));
				info.setTicket(obj.optString("ticket"));
				info.setAuditDesc(obj.optString("auditDesc"));
				info.setPrivateVal(obj.optString("privateVal"));
				info.setPrivateNum(obj.optString("privateNum"));
				info.setAccType(obj.optString("accType"));
				JSONArray projectListArray = obj.optJSONArray("projectList");
				// A missing projectList leaves the project list unset on LoginInfo rather than
				// empty.
				if (projectListArray != null) {
					List<RetLogin.ProjectInfo> projectList = new ArrayList<RetLogin.ProjectInfo>();
					info.setProject(projectList);
					for (int i = 0; i < projectListArray.length(); i++) {
						JSONObject projectObj = projectListArray.getJSONObject(i);
						if (projectObj != null) {
							RetLogin.ProjectInfo projectInfo = new RetLogin.ProjectInfo();
							projectInfo.setId(projectObj.optString("id"));
							projectInfo.setProjectCode(projectObj.optString("projectCode"));
							projectInfo.setProjectName(projectObj.optString("projectName"));
							projectList.add(projectInfo);
						}
					}
				}
				JSONArray custListArray = obj.optJSONArray("custList");
				// Likewise, a missing custList leaves the customer list unset.
				if (custListArray != null) {
					List<RetLogin.CustIdentity> custList = new ArrayList<RetLogin.CustIdentity>();
					info.setCustList(custList);
					for (int i = 0; i < custListArray.length(); i++) {
						JSONObject custObj = custListArray.getJSONObject(i);
						if (custObj != null) {
							RetLogin.CustIdentity custIdentity = new RetLogin.CustIdentity();
							custIdentity.setAuditStatus(custObj.optString("auditStatus"));
							custIdentity.setCustIdentity(custObj.optString("custIdentity"));
							custList.add(custIdentity);
						}
					}
				}
			}
			mRetLogin.print();
		} catch (JSONException e) {
			// Only JSONException is caught here, whereas InvoiceElement also catches Exception.
			e.printStackTrace();
		}
	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// Releases the parsed result, so getRet returns null until the next parse.
		if (mRetLogin != null) {
			mRetLogin.clear();
			mRetLogin = null;
		}
	}
}
