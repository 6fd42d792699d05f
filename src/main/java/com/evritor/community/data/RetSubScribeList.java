/*
 * Models a response holding a list of reservation summaries, each with type, subject, time,
 * source, status, description and a new-creation marker. print logs the base response, then the
 * list size and each entry. clear empties the list in place and then drops it. getStatus turns a
 * missing status into "".
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 获取预约列表
 */
public class RetSubScribeList extends RetBase {
	private static final String TAG = "SubScribeList";
	
	public static class SubScribeInfo implements Serializable{
		/**
		 * A fixed serialVersionUID keeps serialized SubScribeInfo objects readable after
		 * compatible edits to the class.
		 */
		private static final long serialVersionUID = 1014794154901004895L;
		private final  String  TAG = "SubScribeInfo";
		private String id;
		private String objectType;
		private String subject;
		private String subscribeTime;
		private String source;
		private String status;
		private String desc;
		private String isNewCreate;
		/**
		 * Defaults to 0. Only the int constructor sets it and there is no setter, so it is fixed
		 * at construction.
		 */
		private int dataType = 0;
		
		public SubScribeInfo() {
			super();
		}
		public SubScribeInfo(int dataType) {
			super();
			this.dataType = dataType;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getId() {
			return id;
		}
		public void setObjectType(String objectType) {
			this.objectType = objectType;
		}
		public String getObjectType() {
			return objectType;
		}
		public void setSubject(String subject) {
			this.subject = subject;
		}
		public String getSubject() {
			return subject;
		}
		public void setSubscribeTime(String subscribeTime) {
			this.subscribeTime = subscribeTime;
		}
		public String getSubscribeTime() {
			return subscribeTime;
		}
		public void setSource(String source) {
			this.source = source;
		}
		public String getSource() {
			return source;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		/**
		 * Returns "" for null or empty so callers can compare without a null check. print reads
		 * the raw field, so a missing status still logs as "null".
		 */
		public String getStatus() {
			if(TextUtils.isEmpty(status)){
				return "";
			}
			return status;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
		public String getDesc() {
			return desc;
		}
		public String getIsNewCreate() {
			return isNewCreate;
		}
		public void setIsNewCreate(String isNewCreate) {
			this.isNewCreate = isNewCreate;
		}
		public int getDataType() {
			return dataType;
		}

		
		/**
		 * Logs every field except dataType.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :objectType=" + objectType);
			LogUtils.d(TAG, "    :subject=" + subject);
			LogUtils.d(TAG, "    :subscribeTime=" + subscribeTime);
			LogUtils.d(TAG, "    :source=" + source);
			LogUtils.d(TAG, "    :status=" + status);
			LogUtils.d(TAG, "    :desc=" + desc);
			LogUtils.d(TAG, "    :isNewCreate=" + isNewCreate);
		}
	}
	
	private List<SubScribeInfo> mList;

	public RetSubScribeList() {
		super(TAG);
	}
	
	public void setList(List<SubScribeInfo> list) {
		this.mList = list;
	}

	public List<SubScribeInfo> getList() {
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
	 * Calling clear on the list empties any list a caller passed to setList, because the same
	 * reference is held here.
	 */
	@Override
	public void clear() {
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}
}
