/*
 * Models a response holding a list of shipping address records, each with recipient, phone,
 * estate, building and province, city and district fields, plus client-side flags for company
 * versus home addresses. The outer class passes its own tag to the RetBase constructor. print logs
 * the base response and then each record, and clear empties and drops the list. The province, city
 * and district code getters turn null or empty values into "". isDefaultAddress derives the
 * default flag from isUse.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetShippingAddress extends RetBase {
	private static final String TAG = "ShippingAddress";
	
	/**
	 * Serializable so a record can be passed whole between screens. Its print lines carry this
	 * class's own instance tag rather than the outer "ShippingAddress" tag.
	 */
	public static class ShippingAddressInfo implements Serializable{
		/**
		 * This is an instance field, not static, so every record holds its own copy of the log tag
		 * used by print.
		 */
		private final  String  TAG = "FlatCollectionInfo";
		private String id;			//记录项id
		private String userName;	//收货人
		private String userPhone;	//收货手机号
		private String cellName;	//楼盘名
		private String projectId;	//楼盘ID
		private String addr;		//完整地址
		private String viewAddList;	//地址列表展示字段,例子格式为:712报告文学家&ksdk科技加拉丝的左右看法&2
		private String areaId;		//地址Id
		private String buildingId;	//楼栋ID
		/**
		 * Defaults to 0. Only the int constructor sets it and there is no setter, so it is fixed
		 * once the record is built.
		 */
		private int dataType = 0;
		private String isUse;		//是否是默认收货地址	isUse=1，标识为默认地址
		private String procCode;	//提供区域Id
		private String procName;	//省份名称
		private String cityCode;	//市域Id
		private String cityName;	//城市名称
		private String districtCode;//区域Id
		private String districtName;//区域名称	
		private String shortAddr;	//短址
		
		//以下字段都不来自于服务器
		private boolean isCompanyAddress;//是否在用公司地址
		private boolean isFirstCompanyAddress;//公司地址 是否是第一个街道
		private boolean isFirstHouseAddress;//家庭地址 是否是第一个街道
		
		public ShippingAddressInfo() {
			super();
		}
		/**
		 * Builds a record with only dataType set and every other field null, for use as a typed
		 * list entry.
		 */
		public ShippingAddressInfo(int dataType) {
			super();
			this.dataType = dataType;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getId() {
			return id;
		}
		public void setUserName(String userName) {
			this.userName = userName;
		}
		public String getUserName() {
			return userName;
		}
		public void setUserPhone(String userPhone) {
			this.userPhone = userPhone;
		}
		public String getUserPhone() {
			return userPhone;
		}
		public void setCellName(String cellName) {
			this.cellName = cellName;
		}
		public String getCellName() {
			return cellName;
		}
		public void setProjectId(String projectId) {
			this.projectId = projectId;
		}
		public String getProjectId() {
			return projectId;
		}
		public void setAddr(String addr) {
			this.addr = addr;
		}
		public String getAddr() {
			return addr;
		}
		public void setViewAddList(String viewAddList) {
			this.viewAddList = viewAddList;
		}
		public String getViewAddList() {
			return viewAddList;
		}
		public int getDataType() {
			return dataType;
		}
		public String getAreaId() {
			return areaId;
		}
		public void setAreaId(String areaId) {
			this.areaId = areaId;
		}
		public String getBuildingId() {
			return buildingId;
		}
		public void setBuildingId(String buildingId) {
			this.buildingId = buildingId;
		}
		/**
		 * Null and empty both come back as "", so callers can concatenate or compare without a
		 * null check. procName, by contrast, can return null.
		 */
		public String getProcCode() {
			if(TextUtils.isEmpty(procCode)){
				return "";
			}
			return procCode;
		}
		public String getProcName() {
			return procName;
		}
		/**
		 * Same rule as getProcCode: a null or "" cityCode yields "".
		 */
		public String getCityCode() {
			if(TextUtils.isEmpty(cityCode)){
				return "";
			}
			return cityCode;
		}
		public String getCityName() {
			return cityName;
		}
		/**
		 * Same rule as getProcCode: a null or "" districtCode yields "".
		 */
		public String getDistrictCode() {
			if(TextUtils.isEmpty(districtCode)){
				return "";
			}
			return districtCode;
		}
		public String getDistrictName() {
			return districtName;
		}
		public String getShortAddr() {
			return shortAddr;
		}
		public boolean isCompanyAddress() {
			return isCompanyAddress;
		}
		public void setCompanyAddress(boolean isCompanyAddress) {
			this.isCompanyAddress = isCompanyAddress;
		}
		public boolean isFirstCompanyAddress() {
			return isFirstCompanyAddress;
		}
		public void setFirstCompanyAddress(boolean isFirstCompanyAddress) {
			this.isFirstCompanyAddress = isFirstCompanyAddress;
		}
		public boolean isFirstHouseAddress() {
			return isFirstHouseAddress;
		}
		public void setFirstHouseAddress(boolean isFirstHouseAddress) {
			this.isFirstHouseAddress = isFirstHouseAddress;
		}
		/**
		 * Returns true only when isUse is exactly "1". Null, "", "0" and " 1" all give false. The
		 * isEmpty guard comes first so that equals is never called on null.
		 */
		public boolean isDefaultAddress(){
			if(TextUtils.isEmpty(isUse)){
				return false;
			}
			return isUse.equals("1");
		}
		/**
		 * Logs only the fields from id through areaId. The region fields, isUse, shortAddr and the
		 * client-side flags are not printed.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :userName=" + userName);
			LogUtils.d(TAG, "    :userPhone=" + userPhone);
			LogUtils.d(TAG, "    :cellName=" + cellName);
			LogUtils.d(TAG, "    :projectId=" + projectId);
			LogUtils.d(TAG, "    :addr=" + addr);
			LogUtils.d(TAG, "    :viewAddList=" + viewAddList);
			LogUtils.d(TAG, "    :buildingId=" + buildingId);
			LogUtils.d(TAG, "    :areaId=" + areaId);
		}
	}
	
	/**
	 * Null until setList is called. print and clear both check for null before using it.
	 */
	private List<ShippingAddressInfo> mList;
	
	public RetShippingAddress() {
		super(TAG);
	}

	public void setList(List<ShippingAddressInfo> list) {
		this.mList = list;
	}

	public List<ShippingAddressInfo> getList() {
		return mList;
	}

	@Override
	public void print() {
		super.print();
		if (mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size=" + mList.size());
			for (int i = 0; i < mList.size(); i++) {
				mList.get(i).print();
			}
		}
	}

	/**
	 * Clears the list in place before dropping the reference, so a caller that passed this same
	 * list to setList also sees it emptied.
	 */
	@Override
	public void clear() {
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}
}
