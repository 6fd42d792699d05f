/*
 * Models a response holding a list of visitor address entries. Each entry is a SortModel whose
 * sort key is its unitName. Entries carry unit, building, region, project and pinyin name fields.
 * getAddr falls back to unitName when addr is blank. print logs each entry through its toString,
 * and clear empties and drops the list.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 访客申请
 */
public class RetVisitAddr extends RetBase {
	private static final String TAG = "VisitAddr";

	
	public static class VisitAddrInfo extends SortModel implements Serializable{
		private final  String  TAG = "VisitAddrInfo";
		/**
		 * These are string codes, not ints. typeAddress defaults to "", which matches neither of
		 * them until it is set.
		 */
		public static final String TYPE_INPUT_ADDRESS = "0";
		public static final String TYPE_RELATE_ADDRESS = "1";
		
		private String id = "";
		/**
		 * Unlike the other fields, unitId and buildId default to a single space rather than "", so
		 * a TextUtils.isEmpty check on an unset value is false.
		 */
		private String unitId = " ";
		private String buildId = " ";
		private String unitName = "";
		private String position = "";
		private String regionName = "";
		private String pingyinName = "";
		private String ipingyinName = "";
		private String typeAddress = "";
		private String projectId = "";
		private String projectName = "";
		private String addr = "";
		private static final long serialVersionUID = 1076754607299553537L;
		private int dataType = 0;
		public VisitAddrInfo() {
			super();
		}
		public VisitAddrInfo(int type) {
			super();
			this.dataType = type;
		}
		/**
		 * Seeds unitName, which getAddr and getSortName both fall back to or use directly.
		 */
		public VisitAddrInfo(String name,int type) {
			super();
			this.unitName = name;
			this.dataType = type;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getId() {
			return id;
		}
		public void setUnitName(String unitName) {
			this.unitName = unitName;
		}
		public String getUnitName() {
			return unitName;
		}
		public int getDataType() {
			return dataType;
		}
		public String getTypeAddress() {
			return typeAddress;
		}
		public void setTypeAddress(String typeAddress) {
			this.typeAddress = typeAddress;
		}
		public String getUnitId() {
			return unitId;
		}
		public void setUnitId(String unitId) {
			this.unitId = unitId;
		}
		public String getBuildId() {
			return buildId;
		}
		public void setBuildId(String buildId) {
			this.buildId = buildId;
		}
		public String getPosition() {
			return position;
		}
		public void setPosition(String position) {
			this.position = position;
		}
		
		public String getRegionName() {
			return regionName;
		}
		public void setRegionName(String regionName) {
			this.regionName = regionName;
		}
		public String getPingyinName() {
			return pingyinName;
		}
		public void setPingyinName(String pingyinName) {
			this.pingyinName = pingyinName;
		}
		public String getIpingyinName() {
			return ipingyinName;
		}
		public void setIpingyinName(String ipingyinName) {
			this.ipingyinName = ipingyinName;
		}
		public String getProjectId() {
			return projectId;
		}
		public void setProjectId(String projectId) {
			this.projectId = projectId;
		}
		public String getProjectName() {
			return projectName;
		}
		public void setProjectName(String projectName) {
			this.projectName = projectName;
		}
		public void setAddr(String addr) {
			this.addr = addr;
		}
		/**
		 * Returns addr when it is non-null and non-empty, and otherwise unitName. For example,
		 * addr "" with unitName "Block 3" gives "Block 3", and a null addr does the same.
		 */
		public String getAddr() {
			if(addr != null && !addr.equals("")){
				return addr;
			}
			return unitName;
		}
		/**
		 * Shows only dataType, typeAddress, unitName and projectId. The outer print relies on
		 * this, so other fields never appear in the log.
		 */
		public String toString() {
			return "dataType:" + dataType +",typeAddress:" + typeAddress + ",unitName:" + unitName + ",projectId:" + projectId;
		}
		/**
		 * Supplies unitName to SortModel. The pinyinName and ipingyinName fields are not used by
		 * this method.
		 */
		@Override
		public String getSortName() {
			return unitName;
		}
		
	}
	
	private List<VisitAddrInfo> mList;

	public RetVisitAddr() {
		super(TAG);
	}
	
	public void setList(List<VisitAddrInfo> list) {
		this.mList = list;
	}

	public List<VisitAddrInfo> getList() {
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
				// Each entry is logged through its toString, since VisitAddrInfo has no print
				// method.
				LogUtils.d(TAG, mList.get(i).toString());
			}
		}
	}

	/**
	 * Clears the list in place first, which also empties any list the caller passed to setList.
	 */
	@Override
	public void clear() {
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}
}
