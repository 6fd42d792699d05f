/*
 * Holds a list of IdentityInfo pairs, each a val string and a code string, on top of the RetBase
 * result. getList returns the stored list or null; print logs the size and each pair, and clear
 * empties the list before dropping it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetIdentity extends RetBase {
	private static final String TAG = "Identity";
	
	private List<IdentityInfo> mList;
	
	public RetIdentity() {
		super(TAG);
	}
	
	public void setList(List<IdentityInfo> data) {
		mList = data;
	}

	public List<IdentityInfo> getList() {
		return mList;
	}
	
	public void print() {
		super.print();
		if(mList == null) {
			LogUtils.d(TAG,"data:null");
		} else {
			LogUtils.d(TAG,"data:size="+mList.size());
			for(int i=0;i<mList.size();i++) {
				IdentityInfo e = mList.get(i);
				e.print();
			}
		}
	}
	
	public void clear() {
		if(mList!=null) {
			mList.clear();
			mList = null;
		}
	}
	
	//IdentityInfo
	public static class IdentityInfo {
		private final String TAG = "IdentityInfo";

		/**
		 * Both fields are plain text; the getters return them exactly as set, null included.
		 */
		private String val;
		private String code;
		
		public void setVal(String data) {
			val = data;
		}
		
		public String getVal() {
			return val;
		}
		
		public void setCode(String data) {
			code = data;
		}
		
		public String getCode() {
			return code;
		}

		/**
		 * Logs val and then code, the first line prefixed "info:" so each pair groups in the log.
		 */
		public void print() {
			LogUtils.d(TAG,"info:val="+val);
			LogUtils.d(TAG,"    :code="+code);
		}
	}

}
