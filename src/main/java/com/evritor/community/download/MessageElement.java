/*
 * Fetches one page of the user's message list from the personal-center server. A caller sets the
 * page number with setParams. The request layer then calls getUrl and generateParams, and passes
 * the reply text to parseResponse. That method fills a RetMessage, which getRet returns and clear
 * releases. parseListResponse is a second path: it reads a bare JSON array with Gson instead of
 * the code/describe/data envelope.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetMessage;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageElement extends BaseElement {
	private final String TAG = "Message";
	
	//是否需要获取session
	@Deprecated
	private String mToken;
	
	//Params
	private String mPageNum;
	
	//Result
	private RetMessage mRetMessage;
	
	private String mUrl;
	private String mAction;
	
	public MessageElement() {
		// The action string holds the construction time in milliseconds, so separate instances
		// normally get different actions; two instances built in the same millisecond would share
		// one.
		this.mAction = "Action.Message" + System.currentTimeMillis();
	}
	
	@Deprecated
	public void setFixedParams(String token){
		mToken = token;
	}
	
	public void setParams(String pageNum){
		mPageNum = pageNum;
	}
	
	public RetMessage getRet() {
		return mRetMessage;
	}

	@Override
	public String getUrl() {
		mUrl = ConfigUtils.SERVER_PERSONAL+"/personalCenter/msgList";
		LogUtils.d(TAG,"url:"+mUrl);
		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pageNum", mPageNum));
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
			// A fresh result is made before parsing, so when the JSON is malformed getRet still
			// returns a RetMessage with no code, describe or list set.
			mRetMessage = new RetMessage();
			
			JSONObject object = new JSONObject(result);
			mRetMessage.setCode(object.optString("code"));
			mRetMessage.setDescribe(object.optString("describe"));
			
			// When "data" is absent or is not an array, no list is attached. The list is attached
			// before it is filled, so if an element is not an object getJSONObject throws, the
			// loop stops, and the items read so far stay in the result.
			JSONArray dataArray = object.optJSONArray("data");
			if(dataArray != null){
				List<RetMessage.MessageInfo> list = new ArrayList<RetMessage.MessageInfo>();
				mRetMessage.setList(list);
				
				for(int i=0; i<dataArray.length(); i++){
					JSONObject tmpobj = dataArray.getJSONObject(i);
					if(tmpobj != null){
						RetMessage.MessageInfo tmp=new RetMessage.MessageInfo();
						tmp.setTime(tmpobj.optString("time"));
						tmp.setTitle(tmpobj.optString("title"));
						tmp.setContent(tmpobj.optString("content"));
						list.add(tmp);
					}
				}
			}
			
			mRetMessage.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 将JSON数组形式的消息列表用Gson解析
	 */
	public RetMessage parseListResponse(String result)throws Exception{
		mRetMessage = new RetMessage();
		
		Gson gGson = new Gson();
		// The whole reply must be a JSON array of message objects. A malformed string throws out
		// of this method after mRetMessage has already been replaced.
		List<RetMessage.MessageInfo> list = gGson.fromJson(result, new TypeToken<List<RetMessage.MessageInfo>>(){}.getType());	
		mRetMessage.setList(list);
		return mRetMessage;
	}
	
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		if(mRetMessage != null){
			mRetMessage.clear();
			mRetMessage = null;
		}
	}
}
