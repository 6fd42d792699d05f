/*
 * Fetches either the enterprise list or the featured service list, chosen by a type code, and
 * parses the reply into a RetEnterprise held by the element. setType picks both the address
 * returned by getUrl and whether generateParams sends the project id. parseResponse reads a
 * wrapper object with code, describe and a data array, while parseListResponse reads a bare JSON
 * array with Gson. Both replace the stored result, which getRet exposes and clear releases.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetEnterprise;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业信息相关接口
 * 
 */
public class EnterpriseElement extends BaseElement {
	
	private final String TAG = "Enterprise";
	private String mUrl; // 请求地址
	private String mType; // 请求类型，UIT002：企业列表    UIT003：特色服务
	private String projectId; //项目id
	@Deprecated
	private String mToken; // 修复参数：鉴权串
	/**
	 * Result of the latest parse; null before any parse and again after clear.
	 */
	private RetEnterprise mRetEnterprise;
	
	/**
	 * Suffixing the construction time in milliseconds gives instances created at different moments
	 * different actions.
	 */
	private String mAction = "Action.Enterprise" + System.currentTimeMillis();
	private String version;

	public EnterpriseElement() {
		
	}
	
	/**
	 * 设置类型
	 * 
	 * @param type UIT002：企业列表    UIT003：特色服务
	 */
	public void setType(String type) {
		
		mType = type;
	}
	
	/**
	 * 设置修复参数
	 */
	@Deprecated
	public void setFixedParams(String token) {
		
		mToken = token;
	}
	
	public void setVersion(String version) {
		
		this.version = version;
	}
	
	/**
	 * 设置项目Id 
	 */
	public void setProjectId(String prjectId) {
		
		projectId = prjectId;
	}
	
	public RetEnterprise getRet() {
		
		return mRetEnterprise;
	}
	
	@Override
	public String getUrl() {
		
		// With a type other than UIT002 or UIT003, mUrl keeps its previous value, which is null on
		// a fresh element.
		if ("UIT002".equals(mType)) { // 企业列表
			
			mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getEnterpriseInfo";
			
		} else if ("UIT003".equals(mType)) { // 特色服务
			
			mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/getServiceInfo";
			
		}
		
		return mUrl; 
		
	}

	@Override
	public List<NameValuePair> generateParams() {
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		// Only the enterprise list request carries projectId; a UIT003 request sends just the
		// token and the statistics fields.
		if ("UIT002".equals(mType)) { // 企业列表
			nameValuePairs.add(new BasicNameValuePair("projectId",projectId));
		}
		
		CacheUtils.addStatParams(nameValuePairs); // 增加统计参数
		
		// Logs mUrl as last set by getUrl, so getUrl should run first.
		LogUtils.i(TAG, mUrl, nameValuePairs);
		
		return nameValuePairs;
	}

	@Override
	public void parseResponse(String response) {
		
		LogUtils.d(TAG, "response:" + response);
		
		try {
			
			// The result is created before parsing, so a reply that is not a JSON object still
			// leaves an empty RetEnterprise instead of null.
			mRetEnterprise = new RetEnterprise();
			
			JSONObject root = new JSONObject(response);
			mRetEnterprise.setCode(root.optString("code"));
			mRetEnterprise.setDescribe(root.optString("describe"));
				
			JSONArray dataArray = root.optJSONArray("data");
			if (dataArray != null) {

				List<RetEnterprise.EnterpriseInfo> list = new ArrayList<RetEnterprise.EnterpriseInfo>();
				// The list is attached before it is filled, so if getJSONObject throws on a
				// non-object item, the entries read so far remain in the result and print is
				// skipped.
				mRetEnterprise.setList(list);
				for (int index = 0; index < dataArray.length(); index++) {

					JSONObject dataItem = dataArray.getJSONObject(index);
					if (dataItem != null) {
						RetEnterprise.EnterpriseInfo info = new RetEnterprise.EnterpriseInfo();
						// Missing keys give an empty string through optString and false through
						// optBoolean.
						info.setId(dataItem.optString("id"));
						info.setEnterpriseName(dataItem.optString("enterpriseName"));
						info.setExist(dataItem.optBoolean("exist"));
						list.add(info);
					}
				}

			}
			
			mRetEnterprise.print();
			
		} catch (JSONException e) {
			
			e.printStackTrace();
			
		}
	}
	
	public RetEnterprise parseListResponse(String response) throws JSONException {
		
		mRetEnterprise = new RetEnterprise();
		Gson gson = new Gson();
		Type type = new TypeToken<List<RetEnterprise.EnterpriseInfo>>(){}.getType();  
		// Gson errors are not caught here and reach the caller; code and describe stay unset in
		// this result.
		List<RetEnterprise.EnterpriseInfo> list = gson.fromJson(response,type);
		mRetEnterprise.setList(list);
		
		return mRetEnterprise;
	}

	@Override
	public String getAction() {
		
		return mAction;
	}

	@Override
	public void clear() {
		
		if (mRetEnterprise != null) {
			
			mRetEnterprise.clear();
			
			mRetEnterprise = null;
			
		}
	}

}
