/*
 * Builds requests that add, change or remove a shipping address. mType chooses both the endpoint
 * in getUrl and the parameter set in generateParams, so the type and fields must be set first.
 * getUrl should run before generateParams, because the request log reads the mUrl that getUrl
 * stores.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ShippingAddressAddElement extends BaseElement {
	private final String TAG = "ShippingAddressAdd";

	private String mName;
	private String mTel;
	private String mProjectName;
	private String mProjectId;
	private String mBuildingId;
	private String mAreaId;
	private String mAddr;
	private String mId;
	private String mStatus;
	/**
	 * Kept only for the deprecated setter; the token that is sent is read from
	 * CacheUtils.getToken() each time the request is built.
	 */
	@Deprecated
	private String mToken;
	private RetBase mRet;

	private String mUrl;

	/**
	 * Ends with the creation time in milliseconds, so instances made at different moments get
	 * different action strings.
	 */
	private String mAction = "Action.ShippingAddressAdd" + System.currentTimeMillis();

	private int mType = 0; // 0:添加 1:修改  2:删除

	public ShippingAddressAddElement() {
		
	}

	@Deprecated
	public void setFixedParams(String token) {
		this.mToken = token;
	}
	
	public void setType(int type) {
		this.mType = type;
	}

	public void setParams(String name, String tel, String projectName, String projectId, String buildingId, String areaId, String addr, String id) {
		this.mName = name;
		this.mTel = tel;
		this.mProjectName = projectName;
		this.mProjectId = projectId;
		this.mBuildingId = buildingId;
		this.mAreaId = areaId;
		this.mAddr = addr;
		this.mId = id;
	}

	public RetBase getRet() {
		return mRet;
	}

	@Override
	public String getUrl() {
		// Only type 0 posts to insertAddress; types 1 and 2, and any other value, post to
		// updateAddress, so a removal goes out as an update.
		if (mType == 0) {
			mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/insertAddress";
		} else {
			mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updateAddress";
		}

		return mUrl;
	}

	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		// Type 2 sends only the id with status "0"; for example, setType(2) with id "15" gives
		// token, id=15 and status=0, plus the stat params.
		if (mType == 2) {
			list.add(new BasicNameValuePair("id", mId));
			list.add(new BasicNameValuePair("status", "0"));
		} else {
			list.add(new BasicNameValuePair("userName", mName));
			list.add(new BasicNameValuePair("userPhone", mTel));
			list.add(new BasicNameValuePair("cellName", mProjectName));
			list.add(new BasicNameValuePair("buildingId", mBuildingId));
			list.add(new BasicNameValuePair("areaId", mAreaId));
			list.add(new BasicNameValuePair("projectId", mProjectId));
			list.add(new BasicNameValuePair("addr", mAddr));
			
			// An update carries the same fields as an insert, plus the id of the record to change.
			if (mType == 1) {
				list.add(new BasicNameValuePair("id", mId));
			}
		}
		
		
		CacheUtils.addStatParams(list);

		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	public String getAction() {
		return mAction;
	}

	public void parseResponseData(String json) {
		LogUtils.d(TAG, "response:" + json);
		// The reply is only logged; the result is a new named RetBase whatever the body holds.
		mRet = new RetBase("RetShippingAddressAdd");
	}

	@Override
	public void clear() {
		
	}

	@Override
	public void parseResponse(String json) {
		
	}
}
