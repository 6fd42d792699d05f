/*
 * Holds the advertisement records for the home screen as a list of AdvInfo, on top of the RetBase
 * result. getList returns the stored reference, which is null until setList is called. print logs
 * the size and then each record through AdvInfo.print, and clear empties the list before dropping
 * it. AdvInfo is a serializable record of text fields, each with a plain setter and getter and no
 * defaults or parsing.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetHomeAd extends RetBase {
	private static final String TAG = "HomeAd";
	
	private List<AdvInfo> mList;
	
	public RetHomeAd() {
		super(TAG);
	}
	
	public void setList(List<AdvInfo> data) {
		mList = data;
	}

	public List<AdvInfo> getList() {
		return mList;
	}
	
	public void print() {
		super.print();
		if(mList == null) {
			LogUtils.d(TAG,"data:null");
		} else {
			LogUtils.d(TAG,"data:size="+mList.size());
			for(int i=0;i<mList.size();i++) {
				AdvInfo e = mList.get(i);
				e.print();
			}
		}
	}
	
	/**
	 * Because the list is emptied and not just released, a caller still holding the list it gave
	 * to setList sees that list empty afterwards.
	 */
	public void clear() {
		if(mList!=null) {
			mList.clear();
			mList = null;
		}
	}

	
	//Advertising
	public static class AdvInfo implements Serializable {
		private static final long serialVersionUID = 3517591398068163892L;
		private final String TAG = "AdvInfo";

		private String id;
		private String projectId;//项目ID
		private String position;//广告位
		private String advertisingImg;//图片路径
		/**
		 * Kept as text; anything that sorts by this order must parse it, since nothing here
		 * converts it.
		 */
		private String advertisingOrder;//顺序
		/**
		 * Stored as sent; this class does not interpret it.
		 */
		private String status;//是否可用
		private String timeStamp;//时间戳
		private String createBy;
		private String createTime;
		private String modifyBy;
		private String modifyTime;
		
		public void setId(String data) {
			id = data;
		}
		
		public String getId() {
			return id;
		}
		
		public void setProjectId(String data) {
			projectId = data;
		}
		
		public String getProjectId() {
			return projectId;
		}
		
		public void setPosition(String data) {
			position = data;
		}
		
		public String getPosition() {
			return position;
		}
		
		public void setAdvertisingImg(String data) {
			advertisingImg = data;
		}
		
		public String getAdvertisingImg() {
			return advertisingImg;
		}
		
		public void setAdvertisingOrder(String data) {
			advertisingOrder = data;
		}
		
		public String getAdvertisingOrder() {
			return advertisingOrder;
		}
		
		public void setStatus(String data) {
			status = data;
		}
		
		public String getStatus() {
			return status;
		}

		public void setTimeStamp(String data) {
			timeStamp = data;
		}
		
		public String getTimeStamp() {
			return timeStamp;
		}
		
		public void setCreateBy(String data) {
			createBy = data;
		}
		
		public String getCreateBy() {
			return createBy;
		}
		
		public void setCreateTime(String data) {
			createTime = data;
		}
		
		public String getCreateTime() {
			return createTime;
		}
		
		public void setModifyBy(String data) {
			modifyBy = data;
		}
		
		public String getModifyBy() {
			return modifyBy;
		}
		
		public void setModifyTime(String data) {
			modifyTime = data;
		}
		
		public String getModifyTime() {
			return modifyTime;
		}

		/**
		 * Writes one line per field in declaration order, the first prefixed "info:" and the rest
		 * "    :", so one record's lines read as a block in the log.
		 */
		public void print() {
			LogUtils.d(TAG,"info:id="+id);
			LogUtils.d(TAG,"    :projectId="+projectId);
			LogUtils.d(TAG,"    :position="+position);
			LogUtils.d(TAG,"    :advertisingImg="+advertisingImg);
			LogUtils.d(TAG,"    :advertisingOrder="+advertisingOrder);
			LogUtils.d(TAG,"    :status="+status);
			LogUtils.d(TAG,"    :timeStamp="+timeStamp);
			LogUtils.d(TAG,"    :createBy="+createBy);
			LogUtils.d(TAG,"    :createTime="+createTime);
			LogUtils.d(TAG,"    :modifyBy="+modifyBy);
			LogUtils.d(TAG,"    :modifyTime="+modifyTime);
		}
	}
}
