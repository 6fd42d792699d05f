/*
 * Carries the two option lists returned by a desk condition search, one of area ranges and one of
 * tenancy terms, each made of TableSearchInfo id, code and val entries. print logs the base
 * result, then the area entries, then the tenancy entries, and each entry logs its own three
 * fields. clear empties and drops the two lists independently.
 */
package com.evritor.community.ework.data;

import com.evritor.community.data.RetBase;
import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 办公桌条件搜索返回
 */
public class RetTableSearch extends RetBase {

	private static final String TAG = "TableSearch";
	
	/**
	 * Both lists are kept by reference exactly as passed to their setters, and each is null until
	 * set.
	 */
	private List<TableSearchInfo> mAreaList;  //范围待选列表
	private List<TableSearchInfo> mTenancyList; //租期待选列表

	public RetTableSearch() {
		super(TAG);
	}

	public void setAreaList(List<TableSearchInfo> list) {
		mAreaList = list;
	}

	public List<TableSearchInfo> getAreaList() {
		return mAreaList;
	}
	
	public void setTenancyList(List<TableSearchInfo> list) {
		mTenancyList = list;
	}

	public List<TableSearchInfo> getTenancyList() {
		return mTenancyList;
	}
	
	@Override
	public void print(){
		super.print();
		
		if(mAreaList == null){
			LogUtils.d(TAG, "area data:null");
			return;
		}
		
		// Each list is logged size first and then in list order, so the tenancy output follows the
		// whole of the area output.
		LogUtils.d(TAG, "area data:size=" + mAreaList.size());
		for(int i=0;i<mAreaList.size();i++){
			mAreaList.get(i).print();
		}
		
		if(mTenancyList == null){
			LogUtils.d(TAG, "tenancy data:null");
			return;
		}
		
		LogUtils.d(TAG, "tenancy data:size=" + mTenancyList.size());
		for(int i=0;i<mTenancyList.size();i++){
			mTenancyList.get(i).print();
		}
	}
	
	@Override
	public void clear(){
		
		// Each list is checked on its own, so clear works when only one of them was set;
		// afterwards both getters return null.
		if(mAreaList != null){
			mAreaList.clear();
			mAreaList = null;
		}
		
		if(mTenancyList != null){
			mTenancyList.clear();
			mTenancyList = null;
		}
	}
	
	public static class TableSearchInfo implements Serializable{
		
		private final String TAG = "TableSearchInfo";
		
		private String id;
		private String code;
		private String val;
		
		public TableSearchInfo() {

		}
		
		public String getId() {
			return id;
		}
		
		public void setId(String id) {
			this.id = id;
		}
		
		public String getCode() {
			return code;
		}
		
		public void setCode(String code) {
			this.code = code;
		}
		
		public String getVal() {
			return val;
		}
		
		public void setVal(String val) {
			this.val = val;
		}
		
		public void print(){
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :code=" + code);
			LogUtils.d(TAG, "    :val=" + val);
		}
	}
}
