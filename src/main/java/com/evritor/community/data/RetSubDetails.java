/*
 * Models a response carrying one reservation detail record with guest, price, time, place, phone,
 * remark, parking space and status fields. print logs the base response, then either the record's
 * fields or "data:null". clear only drops the reference to the record.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetSubDetails extends RetBase {
	private static final String TAG = "SubDetails";
	
	/**
	 * 预约详情的数据结构
	 */
	public static class SubDetailsInfo implements Serializable{
		/**
		 * This is an instance field, so each record carries its own tag, and the record's print
		 * lines are tagged apart from the outer "SubDetails" lines.
		 */
		private final  String  TAG = "SubDetailsInfo";
		private String id;				//记录ID
		private String actualId;		//参考ID
		private String guest;			//预约客人
		private String price;			//价格
		private String subscribeTime;	//预约时间
		private String addr;			//预约地点
		private String contactPhone;	//预约手机
		private String remark;			//用户备注
		private String park;			//车位号
		private String subscribeStatus;	//预约状态
		private String status;			//商家处理状态
		private String description;		//商家备注
		
		public SubDetailsInfo() {
			super();
		}

		public void setId(String id) {
			this.id = id;
		}
		public String getId() {
			return id;
		}

		public void setActualId(String actualId) {
			this.actualId = actualId;
		}
		public String getActualId() {
			return actualId;
		}
		public void setGuest(String guest) {
			this.guest = guest;
		}
		public String getGuest() {
			return guest;
		}

		public void setPrice(String price) {
			this.price = price;
		}
		public String getPrice() {
			return price;
		}
		public void setSubscribeTime(String subscribeTime) {
			this.subscribeTime = subscribeTime;
		}
		public String getSubscribeTime() {
			return subscribeTime;
		}
		public void setAddr(String addr) {
			this.addr = addr;
		}
		public String getAddr() {
			return addr;
		}
		public void setContactPhone(String contactPhone) {
			this.contactPhone = contactPhone;
		}
		public String getContactPhone() {
			return contactPhone;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		public String getRemark() {
			return remark;
		}
		public void setPark(String park) {
			this.park = park;
		}
		public String getPark() {
			return park;
		}
		public void setSubscribeStatus(String subscribeStatus) {
			this.subscribeStatus = subscribeStatus;
		}
		public String getSubscribeStatus() {
			return subscribeStatus;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		
		/**
		 * Logs every field in declaration order, one line each, with null fields printed as
		 * "null".
		 */
		public void print() {
			LogUtils.d(TAG, "Info:id=" + id);
			LogUtils.d(TAG, "    :actualId=" + actualId);
			LogUtils.d(TAG, "    :guest=" + guest);
			LogUtils.d(TAG, "    :price=" + price);
			LogUtils.d(TAG, "    :subscribeTime=" + subscribeTime);
			LogUtils.d(TAG, "    :addr=" + addr);
			LogUtils.d(TAG, "    :contactPhone=" + contactPhone);
			LogUtils.d(TAG, "    :remark=" + remark);
			LogUtils.d(TAG, "    :park=" + park);
			LogUtils.d(TAG, "    :subscribeStatus=" + subscribeStatus);
			LogUtils.d(TAG, "    :status=" + status);
			LogUtils.d(TAG, "    :description=" + description);
		}
	}
	
	/**
	 * Null until setInfo is called, and null again after clear. getInfo can therefore return null.
	 */
	private SubDetailsInfo mInfo;
	
	public RetSubDetails() {
		super(TAG);
	}

	public void setInfo(SubDetailsInfo info) {
		this.mInfo = info;
	}
	
	public SubDetailsInfo getInfo() {
		return mInfo;
	}
	
	@Override
	public void print() {
		super.print();
		if (mInfo == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			mInfo.print();
		}
	}

	/**
	 * Only the reference is dropped and the record itself is left untouched, so a caller holding
	 * the SubDetailsInfo keeps its data. The list-based responses, by contrast, clear their lists
	 * in place.
	 */
	@Override
	public void clear() {
		mInfo = null;
	}
}
