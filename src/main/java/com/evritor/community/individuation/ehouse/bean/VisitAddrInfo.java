/*
 * Holds one visiting-address entry (unit, building, region, project, pinyin and free-text address
 * fields plus an int dataType) as a SortModel that can be passed between Android components
 * through Parcelable. Getters and setters store plain values, getAddr falls back to unitName when
 * addr is empty, and getSortName sorts by unitName. writeToParcel and the protected Parcel
 * constructor must handle the same thirteen values in the same order, and CREATOR hands that
 * constructor to Android's unparceling.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evritor.community.data.SortModel;

public class VisitAddrInfo extends SortModel implements Parcelable {
	
	/**
	 * 输入地址
	 */
	public static final String TYPE_INPUT_ADDRESS = "0";
	
	/**
	 * 关联房屋
	 */
	public static final String TYPE_RELATE_ADDRESS = "1";
	
	/**
	 * String fields start non-null, so getters on a fresh instance never return null; a setter or
	 * unparceling can still store null.
	 */
	private String id = "";
	private String unitId = " ";
	private String buildId = " ";
	private String unitName = "";//单元名称
	private String position = "";//区域
	private String regionName = "";// 组团名称
	private String pingyinName = "";// 拼音名字
	private String ipingyinName = "";// 拼音名字
	private String typeAddress = "";
	/**
	 * dataType has no setter: only the constructors and the Parcel constructor assign it, and the
	 * no-argument constructor leaves it at 0.
	 */
	private int dataType ;
	private String projectId = "";
	private String projectName = "";
	private String addr = "";
	
	public VisitAddrInfo() {
		
	}
	
	public VisitAddrInfo(int dataType) {
		this.dataType = dataType;
	}
	
	/**
	 * Sets both the sort name (unitName) and dataType in one step; every other field keeps its
	 * default.
	 */
	public VisitAddrInfo(String unitName,int dataType) {
		this.unitName = unitName;
		this.dataType = dataType;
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
	
	public String getAddr() {
		
		// Falls back to unitName for both null and empty addr, e.g. addr "" with unitName "3-101"
		// returns "3-101"; a single space in addr is not treated as empty.
		if(addr==null||addr.equals("")){
			return unitName;
		} else {
			return addr;
		}
		
	}

	@Override
	public String toString() {
		// Prints only four of the thirteen fields, so two entries can show the same text while
		// differing in ids or address.
		return "dataType:"+dataType+",typeAddress:"+typeAddress+",unitName:"+unitName+",projectId:"+projectId;
	}

	@Override
	public String getSortName() {
		// The sort name is unitName alone, not the getAddr fallback, so setting addr does not
		// change the sort key.
		return unitName;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the Parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is the wire format: the Parcel constructor reads back positionally, so
		// adding or moving a field means changing both methods together.
		dest.writeString(id);
		dest.writeString(unitId);
		dest.writeString(buildId);
		dest.writeString(unitName);
		dest.writeString(position);
		dest.writeString(regionName);
		dest.writeString(pingyinName);
		dest.writeString(ipingyinName);
		dest.writeString(typeAddress);
		// The only int field sits between typeAddress and projectId; the reader must call readInt
		// at exactly this position or every later String shifts.
		dest.writeInt(dataType);
		dest.writeString(projectId);
		dest.writeString(projectName);
		dest.writeString(addr);
	}
	 /**
	  * Android looks up this public static field by the name CREATOR when rebuilding the object
	  * from a Parcel.
	  */
	 public static final Parcelable.Creator<VisitAddrInfo> CREATOR = new Parcelable.Creator<VisitAddrInfo>() {

		@Override
		public VisitAddrInfo createFromParcel(Parcel source) {
			return new VisitAddrInfo(source);
		}

		@Override
		public VisitAddrInfo[] newArray(int size) {
			return new VisitAddrInfo[size];
		}
	 };
	 
	 /**
	  * Reads in the exact order writeToParcel wrote; a value written as null comes back null here,
	  * replacing the non-null field default.
	  */
	 protected VisitAddrInfo(Parcel in) {
		 id = in.readString();
		 unitId = in.readString();
		 buildId = in.readString();
		 unitName = in.readString();
		 position = in.readString();
		 regionName = in.readString();
		 pingyinName = in.readString();
		 ipingyinName = in.readString();
		 typeAddress = in.readString();
		 dataType = in.readInt();
		 projectId = in.readString();
		 projectName = in.readString();
		 addr = in.readString();
	 }

}
