/*
 * Requests the picture URL for a project from the identity server. setProjectId stores the
 * project, and getUrl rebuilds the endpoint on every call. generateParams sends the project id and
 * the cached token, then the statistics fields.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 通过小区编号获取小区图片
 */
public class GetProjectPictureElement extends BaseElement {

	private String mUrl;// 接口地址
	private String mAction;

	//@formatter:off
	// 可选参数参数
	private String projectId;

	public GetProjectPictureElement(){
		// The action is the prefix plus the creation time in milliseconds.
		mAction = "Action.GetProjectPictureElement" + System.currentTimeMillis();
	}

	/**
	 * @param projectId
	 */
	public void setProjectId(String projectId){
		this.projectId = projectId;
	}
	//@formatter:on

	@Override
	public String getUrl() {
		// 初始化URL，放在getUrl()方法内实现可在运行时刷新URL
		mUrl = ConfigUtils.SERVER_IDENTITY + "/prm/getProjectPictureUrl";

		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		// 若有多个可变参数，则通过parameters.add(new BasicNameValuePair("key",
		// "value"))方式增加
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		// The project id comes from setProjectId, not from the cache; if it was never set, it goes
		// out as a null value.
		parameters.add(new BasicNameValuePair("projectId", projectId));
		parameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		// 统计参数，保持在parameters末尾
		CacheUtils.addStatParams(parameters);
		return parameters;
	}


	@Override
	public void parseResponse(String response) {

	}

	@Override
	public String getAction() {
		return mAction;
	}

	@Override
	public void clear() {

	}

}
