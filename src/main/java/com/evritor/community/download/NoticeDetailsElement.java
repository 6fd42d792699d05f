/*
 * Fetches the details of one announcement by id and maps the reply into a RetNoticeDetails.
 * setParams supplies the id, and generateParams sends it with the cached token and statistics
 * fields. parseResponse reads the code/describe/data envelope and copies the data object's fields
 * into a NoticeDetailsInfo attached to the result. clear releases that result.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetNoticeDetails;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailsElement extends BaseElement {
	private final String TAG = "NoticeDetails";
	
	//是否需要获取session
	@Deprecated
	private String mToken;
	
	private String mNoticeId;

	//Result
	private RetNoticeDetails mRetNoticeDetails;
	
	private String mUrl;
	private String mAction;
	
	public NoticeDetailsElement(){
		mAction = "Action.NoticeDetails" + System.currentTimeMillis();
	}
	
	@Deprecated
	public void setFixedParams(String token){
		mToken = token;
	}
	
	public void setParams(String noticeitemid){
		mNoticeId = noticeitemid;
	}
	
	public RetNoticeDetails getRet() {
		return mRetNoticeDetails;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_NOTICE + "/prm/announcement/detail";
		LogUtils.d(TAG,"url:"+mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		//必要参数
		params.add(new BasicNameValuePair("id", mNoticeId));
		// The token is read from CacheUtils each time the list is built, so a token refreshed
		// between requests is picked up.
		params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		CacheUtils.addStatParams(params);
		
		LogUtils.d(TAG,"params:"+params.toString());
		return params;
	}
	
	@Override
	public void parseResponse(String result) {
		LogUtils.d(TAG,"response:"+result);
		
		try {
			// A fresh result is made before parsing, so malformed JSON leaves getRet returning a
			// RetNoticeDetails with nothing set.
			mRetNoticeDetails = new RetNoticeDetails();
			JSONObject object = new JSONObject(result);
			mRetNoticeDetails.setCode(object.optString("code"));
			mRetNoticeDetails.setDescribe(object.optString("describe"));
			
			// When "data" is missing or is not an object, no NoticeDetailsInfo is attached and the
			// result carries only code and describe.
			JSONObject dataObj = object.optJSONObject("data");
			
			if(dataObj != null){
				RetNoticeDetails.NoticeDetailsInfo nInfo = new RetNoticeDetails.NoticeDetailsInfo();
				// The info is attached before its fields are filled. Since optString does not
				// throw, every field is set once this block is entered, and absent keys are read
				// as empty strings.
				mRetNoticeDetails.setNoticeInfo(nInfo);
				nInfo.setId(dataObj.optString("id"));
				nInfo.setTitle(dataObj.optString("title"));
				nInfo.setImages(dataObj.optString("images"));
				// The reply's "content" key is stored through setText, not under a field of the
				// same name.
				nInfo.setText(dataObj.optString("content"));
				nInfo.setCreateTime(dataObj.optString("createTime"));
				nInfo.setReader(dataObj.optString("reader"));
				nInfo.setPublisher(dataObj.optString("publisher"));
				nInfo.setAnnouncementType(dataObj.optString("announcementType"));
				nInfo.setImportantDegree(dataObj.optString("importantDegree"));
				nInfo.setAnnouncementName(dataObj.optString("announcementName"));
			}
			mRetNoticeDetails.print();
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
		// RetNoticeDetails.clear runs on the result first; the reference is then dropped, so
		// getRet returns null until the next parse.
		if(mRetNoticeDetails != null){
			mRetNoticeDetails.clear();
			mRetNoticeDetails = null;
		}
	}
}
