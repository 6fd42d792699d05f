/*
 * Holds the desk entries returned by a desk-list request and can write them to the debug log.
 * RetTableList keeps a caller-supplied list of TableInfo entries. print runs the base print and
 * then has each entry log its own fields, while clear empties that list and drops it. TableInfo is
 * a serializable record of string fields filled through setters, plus an integer data type fixed
 * when the entry is constructed.
 */
package com.evritor.community.ework.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 办公桌列表返回
 */
public class RetTableList extends RetBase {

	private static final String TAG = "TableList";
	/**
	 * The list is stored as given, not copied, so later changes made by the caller show up here;
	 * it is null until setList is called and again after clear.
	 */
	private List<TableInfo> mList;

	public RetTableList() {
		super(TAG);
	}

	public void setList(List<TableInfo> list) {
		mList = list;
	}

	public List<TableInfo> getList() {
		return mList;
	}
	
	@Override
	public void print(){
		super.print();
		
		// A null list logs a single marker line and stops; an empty list logs size=0 and no
		// entries.
		if(mList == null){
			LogUtils.d(TAG, "data:null");
			return;
		}
		
		LogUtils.d(TAG, "data:size=" + mList.size());
		for(int i=0;i<mList.size();i++){
			mList.get(i).print();
		}
	}
	
	@Override
	public void clear(){
		
		// Clearing empties the same list that was passed to setList, so any other holder of that
		// reference also sees it emptied; nulling the field afterwards makes getList return null.
		if(mList != null){
			mList.clear();
			mList = null;
		}
	}
	
	public static class TableInfo implements Serializable{
		
		private final String TAG = "TableInfo";
		
		private String id;
		private String officeCode;
		private String officeName;
		private String officeArea;
		private String officeType;
		private String feeMonthUnit;
		private String feeDayUnit;
		private String officeSeat;
		private String officeImages;
		
		/**
		 * There is no setter: the no-argument constructor gives 0 and TableInfo(int) keeps
		 * whatever is passed, e.g. new TableInfo(2) reports 2 from getDataType.
		 */
		private int dataType;
		
		public TableInfo() {
			dataType = 0;
		}
		
		public TableInfo(int type) {
			dataType = type;
		}
		
		public String getId() {
			return id;
		}
		
		public void setId(String id) {
			this.id = id;
		}
		
		public String getOfficeCode() {
			return officeCode;
		}
		
		public void setOfficeCode(String officeCode) {
			this.officeCode = officeCode;
		}
		
		public String getOfficeName() {
			return officeName;
		}
		
		public void setOfficeName(String officeName) {
			this.officeName = officeName;
		}
		
		public String getOfficeArea() {
			return officeArea;
		}
		
		public void setOfficeArea(String officeArea) {
			this.officeArea = officeArea;
		}
		
		public String getOfficeType() {
			return officeType;
		}
		
		public void setOfficeType(String officeType) {
			this.officeType = officeType;
		}
		
		public String getFeeMonthUnit() {
			return feeMonthUnit;
		}
		
		public void setFeeMonthUnit(String feeMonthUnit) {
			this.feeMonthUnit = feeMonthUnit;
		}
		
		public String getFeeDayUnit() {
			return feeDayUnit;
		}
		
		public void setFeeDayUnit(String feeDayUnit) {
			this.feeDayUnit = feeDayUnit;
		}
		
		public String getOfficeSeat() {
			return officeSeat;
		}
		
		public void setOfficeSeat(String officeSeat) {
			this.officeSeat = officeSeat;
		}
		
		public String getOfficeImages() {
			return officeImages;
		}
		
		public void setOfficeImages(String officeImages) {
			this.officeImages = officeImages;
		}
		
		public int getDataType(){
			return dataType;
		}
		
		/**
		 * Logs one line per field, the first marked info: and the rest indented beneath it; unset
		 * fields print as null.
		 */
		public void print(){
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :officeCode=" + officeCode);
			LogUtils.d(TAG, "    :officeName=" + officeName);
			LogUtils.d(TAG, "    :officeArea=" + officeArea);
			LogUtils.d(TAG, "    :officeType=" + officeType);
			LogUtils.d(TAG, "    :feeMonthUnit=" + feeMonthUnit);
			LogUtils.d(TAG, "    :feeDayUnit=" + feeDayUnit);
			LogUtils.d(TAG, "    :officeSeat=" + officeSeat);
			LogUtils.d(TAG, "    :officeImages=" + officeImages);
		}
	}
}
