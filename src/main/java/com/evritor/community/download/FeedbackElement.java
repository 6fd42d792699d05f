/*
 * Sends a user's feedback text and records whether the server accepted it. The user id and name
 * come from setFixedParams and the text from setParams, and both must be set before
 * generateParams; the token is read from CacheUtils. parseResponse reads only code and describe
 * into a RetBase tagged with this element's TAG, which getRet returns until clear drops it.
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反馈意见
 * 
 */
public class FeedbackElement extends BaseElement {

	private final String TAG = "Feedback";
	private String mUrl; //请求地址
	private String mUserId; //参数：用户id
	private String mUserName; //参数：用户名
	private String mContent; //参数：反馈内容
	@Deprecated
	private String mToken; //修复参数：鉴权串
	private RetBase mRetBase;
	
	/**
	 * No timestamp is appended here, so every FeedbackElement has the same action,
	 * Action.Feedback.
	 */
	private String mAction = "Action.Feedback";

	public FeedbackElement() {
		
	}
	
	/**
	 * 设置修复参数
	 */
	public void setFixedParams(String userId, String userName, String token) {
		
		mUserId = userId;
		mUserName = userName;
		mToken = token;
	}
	
	/**
	 * 设置参数
	 * 
	 * @param content 反馈内容
	 */
	public void setParams(String content) {
		
		mContent = content;
	}
	
	public RetBase getRet() {
		
		return mRetBase;
	}
	
	@Override
	public String getUrl() {
		
		mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/feedBack";
		LogUtils.d(TAG, "url:" + mUrl);
		return mUrl; 
		
	}

	@Override
	public List<NameValuePair> generateParams() {
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// userId and userName stay null until setFixedParams runs, and content stays null until
		// setParams runs.
		nameValuePairs.add(new BasicNameValuePair("userId", mUserId));
		nameValuePairs.add(new BasicNameValuePair("userName", mUserName));
		nameValuePairs.add(new BasicNameValuePair("content", mContent));
		
		CacheUtils.addStatParams(nameValuePairs); // 增加统计参数
		
		// Logs mUrl, which is set only by getUrl.
		LogUtils.i(TAG, mUrl, nameValuePairs);

		return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
		
		LogUtils.d(TAG, "response:" + response);
		
		try {
			
			// Created before parsing, so a reply that is not a JSON object still leaves a RetBase
			// with code and describe unset.
			mRetBase = new RetBase(TAG);
			
			JSONObject root = new JSONObject(response);
			mRetBase.setCode(root.optString("code"));
			mRetBase.setDescribe(root.optString("describe"));
			
			mRetBase.print();
			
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
		
		if (mRetBase != null) {
			
			mRetBase.clear();
			
			// After this, getRet returns null until parseResponse runs again.
			mRetBase = null;
		}

	}

}
