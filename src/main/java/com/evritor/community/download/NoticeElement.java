/*
 * Fetches one page of announcements for a project. Callers set the project and page, and the
 * request layer reads getUrl, generateParams or getBody, and getAction. The reply becomes a
 * RetNotice that stays in mRetNotice until clear. getUrl stores the address in mUrl, and
 * generateParams only logs it, so getUrl has to run first for that log to show the address. There
 * are two reply shapes: parseResponse reads an object with code, describe and a data array, and
 * parseListResponse reads a bare array.
 */
package com.evritor.community.download;

import android.os.Build;
import android.text.TextUtils;

import com.evritor.community.data.RetNotice;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeElement extends BaseElement {
	private final String TAG = "Notice";
    /**
     * Built once per instance from the tag and the creation time in milliseconds, so instances
     * made in different milliseconds report different actions.
     */
    private String mAction = "Action." + TAG + System.currentTimeMillis();
	private RetNotice mRetNotice;
	private String mUrl;
	
	private String mProjectId;
	private String mPageNum;
	@Deprecated
	private String mToken;

	/**
	 * 固定参数<br />
	 * 1.token <br />
	 * @param newToken token
	 */
	@Deprecated
	public void setFixedParams(String newToken)
	{
		mToken = newToken;
	}
	
	/**
	 * @param projectId
	 * @param pageNum
	 */
	public void setParams(String projectId,String pageNum){
		mProjectId = projectId;
		mPageNum = pageNum;
	}
	
	/**
	 * 设置分页数
	 * @param currPage
	 */
	public void setPageIndex(int currPage){
		// The page number is kept as text because each request builder sends it as a string, e.g.
		// 3 becomes "3".
		mPageNum = currPage + "";
	}
	
	
	/**
	 * 获取返回值对象
	 * @return RetNotice
	 */
	public RetNotice getRet()
	{
		return mRetNotice;
	}
	
	@Override
	public String getUrl() {
		 mUrl = ConfigUtils.SERVER_NOTICE + "/prm/announcement/list";
		LogUtils.d(TAG, "url:" +mUrl);
		return mUrl;
	}
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("projectId", mProjectId));
		list.add(new BasicNameValuePair("pageNum", mPageNum));
		// The token is read from CacheUtils when the request is built; mToken plays no part here.
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		CacheUtils.addStatParams(list);
		LogUtils.i(TAG, mUrl, list);
		return list;
	}
	
	/**
	 * Builds a form body as the alternative to generateParams. It takes the project id from
	 * CacheUtils instead of mProjectId. Values passed to addEncoded go out as given, while add
	 * percent-encodes the token and info values.
	 */
	public RequestBody getBody(){
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("token", CacheUtils.getToken());
		builder.addEncoded("pageNum",mPageNum);
		builder.addEncoded("projectId",CacheUtils.getProjectId());
		builder.addEncoded("sys_source","2");
		// A null or empty user id is sent as an empty string rather than being left out.
		builder.addEncoded("sys_userId",TextUtils.isEmpty(CacheUtils.getUserId()) ? "" : CacheUtils.getUserId());
		builder.addEncoded("sys_projectId", CacheUtils.getProjectId());
		builder.add("info", "Android O+|" + Build.VERSION.RELEASE + "|" + CacheUtils.getAppVersion() + "|" + Build.MODEL);
		return builder.build();
	}

	@Override
	public void parseResponse(String response) {
		LogUtils.d(TAG, "response:" + response);
		try {
			// A new result replaces the old one before parsing, so a malformed reply leaves an
			// empty RetNotice instead of the previous page.
			mRetNotice = new RetNotice();

			JSONObject jsonObject = new JSONObject(response);
			// optString gives an empty string for a missing key, so absent fields never become
			// null.
			mRetNotice.setCode(jsonObject.optString("code"));
			mRetNotice.setDescribe(jsonObject.optString("describe"));
			JSONArray jsonData = jsonObject.optJSONArray("data");
			// When data is missing or is not an array, no list is ever set on the result.
			if (jsonData != null){
				List<RetNotice.NoticeInfo> list = new ArrayList<RetNotice.NoticeInfo>();
				mRetNotice.setList(list);
				
				for (int i = 0; i < jsonData.length(); i++) {
					// getJSONObject throws if an element is not an object. The catch below then
					// ends the loop, keeping the items already added and skipping print.
					JSONObject object = jsonData.getJSONObject(i);
					if (object == null)
						continue;
					RetNotice.NoticeInfo model = new RetNotice.NoticeInfo();
					model.setId(object.optString("id"));
					model.setTitle(object.optString("title"));
					model.setImages(object.optString("images"));
					model.setText(object.optString("content"));
					model.setCreateTime(object.optString("createTime"));
					model.setReader(object.optString("reader"));
					model.setAnnouncementType(object.optString("announcementType"));
					model.setImportantDegree(object.optString("importantDegree"));
					model.setAnnouncementName(object.optString("announcementName"));
					list.add(model);
				}
			}
			mRetNotice.print();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    /**
     * Parses a reply that is a bare JSON array of announcements with no code or describe, and both
     * stores and returns the result. A reply that is not an array throws to the caller.
     */
    public RetNotice parseListResponse(String response) throws Exception
    {
        LogUtils.d(TAG, "response:" + response);
        mRetNotice = new RetNotice();

        JSONArray jsonData = new JSONArray(response);
        if (jsonData != null){
            List<RetNotice.NoticeInfo> list = new ArrayList<RetNotice.NoticeInfo>();
            mRetNotice.setList(list);

            for (int i = 0; i < jsonData.length(); i++) {
                JSONObject object = jsonData.getJSONObject(i);
                if (object == null)
                    continue;
                RetNotice.NoticeInfo model = new RetNotice.NoticeInfo();
                model.setId(object.optString("id"));
                model.setTitle(object.optString("title"));
                model.setImages(object.optString("images"));
                model.setText(object.optString("content"));
                model.setCreateTime(object.optString("createTime"));
                model.setReader(object.optString("reader"));
                model.setAnnouncementType(object.optString("announcementType"));
                model.setImportantDegree(object.optString("importantDegree"));
                model.setAnnouncementName(object.optString("announcementName"));
                list.add(model);
            }
        }
        return mRetNotice;
    }
	
	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {
		// After clear, getRet returns null until the next parse.
		if (mRetNotice != null){
			mRetNotice.clear();
			mRetNotice = null;
		}
	}
}
