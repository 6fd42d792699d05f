/*
 * Builds insert, update and delete requests for a family address, which adds proc, city and
 * district codes and names and a short address to the usual contact fields. operationType selects
 * both the endpoint in getUrl and the parameter set in generateParams, so it must be set before
 * either runs. The single-field setters fill in everything else.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ShippingFamilyAddressElement extends BaseElement {
	
	/**
	 * Values for setOperationType. Nothing checks the value passed in, so any other integer takes
	 * the delete path in generateParams.
	 */
	public static final int OPERATION_INSERT = 0;
	public static final int OPERATION_UPDATE = 1;
	public static final int OPERATION_DELETE = 2;

	private final String TAG = "ShippingFamilyAddressElement";

	private String userName;
	private String userPhone;
	private String cellName;
	private String buildingId;
	private String areaId;
	private String projectId;
	private String procCode;
	private String procName;
	private String cityCode;
	private String cityName;
	private String districtCode;
	private String districtName;
	private String shortAddr;
	private String addr;
	private String id;
	/**
	 * Defaults to insert, so a new instance with no setOperationType call creates a record.
	 */
	private int operationType = OPERATION_INSERT;

	private String mUrl;

	private String mAction = "Action.ShippingFamilyAddressElement" + System.currentTimeMillis();

	public ShippingFamilyAddressElement() {
		
	}

	@Override
	public String getUrl() {
		// Only insert posts to insertFamilyAddress; update and delete both post to
		// updateFamilyPubAddress.
		if (operationType == OPERATION_INSERT) {
			mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/insertFamilyAddress";
		} else {
			mUrl = ConfigUtils.SERVER_PERSONAL + "/personalCenter/updateFamilyPubAddress";
		}

		return mUrl;
	}
	
	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	
	public void setCellName(String cellName) {
		this.cellName = cellName;
	}
	
	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}
	
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	
	public void setProcCode(String procCode) {
		this.procCode = procCode;
	}
	
	public void setProcName(String procName) {
		this.procName = procName;
	}
	
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}
	
	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
	
	public void setShortAddr(String shortAddr) {
		this.shortAddr = shortAddr;
	}
	
	public void setAddr(String addr) {
		this.addr = addr;
	}
	
	@Override
	public List<NameValuePair> generateParams() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
		
		// Any value other than insert or update counts as a delete: operationType 2, or even 7,
		// sends only the id with status "0" and none of the address fields.
		if (operationType != OPERATION_INSERT && operationType != OPERATION_UPDATE) {
			list.add(new BasicNameValuePair("id", id));
			list.add(new BasicNameValuePair("status", "0"));
		} else {
			list.add(new BasicNameValuePair("userName", userName));
			list.add(new BasicNameValuePair("userPhone", userPhone));
			list.add(new BasicNameValuePair("cellName", cellName));
			list.add(new BasicNameValuePair("buildingId", buildingId));
			list.add(new BasicNameValuePair("areaId", areaId));
			list.add(new BasicNameValuePair("projectId", projectId));
			list.add(new BasicNameValuePair("procCode", procCode));
			list.add(new BasicNameValuePair("procName", procName));
			list.add(new BasicNameValuePair("cityCode", cityCode));
			list.add(new BasicNameValuePair("cityName", cityName));
			list.add(new BasicNameValuePair("districtCode", districtCode));
			list.add(new BasicNameValuePair("districtName", districtName));
			list.add(new BasicNameValuePair("shortAddr", shortAddr));
			list.add(new BasicNameValuePair("addr", addr));
			
			// An update sends the full field set plus the id of the record to change; an insert
			// sends no id at all.
			if(operationType == OPERATION_UPDATE) {
				list.add(new BasicNameValuePair("id", id));
			}
		}
		CacheUtils.addStatParams(list);

		// Logs the mUrl stored by getUrl, so the log shows this request's endpoint only if getUrl
		// ran first.
		LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, list));
		return list;
	}

	public String getAction() {
		return mAction;
	}

	@Override
	public void parseResponse(String json) {

	}

	@Override
	public void clear() {}
}
