/*
 * Holds the user's invitation records as a list of InvitationInfo on top of the RetBase result.
 * Each InvitationInfo is a set of text fields with one setter and one getter each, with no
 * defaults, parsing or checks, so every getter returns exactly what was set, null included.
 * getList returns the stored reference, which is null before setList. print logs the size and then
 * each record, and clear empties the list before dropping it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

/*********************************************************************************************************
 * 我的邀请函-数据模型
 ********************************************************************************************************/
public class RetInvitation extends RetBase{
	private static final String TAG = "Invitation";

	private List<InvitationInfo> mList;

	public RetInvitation() {
		super(TAG);
	}

	public void setList(List<InvitationInfo> data) {
		mList = data;
	}

	public List<InvitationInfo> getList() {
		return mList;
	}

	public void print() {
		super.print();
		if (mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size=" + mList.size());
			for (int i = 0; i < mList.size(); i++) {
				InvitationInfo e = mList.get(i);
				e.print();
			}
		}
	}

	/**
	 * Emptying first means a list the caller passed to setList and still holds is cleared as well.
	 */
	public void clear() {
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}

	// Invitation
	public static class InvitationInfo{
		private final String TAG = "InvitationInfo";

		private String id;
		private String qrCode;//二维码
		private String subTime;//预约时间
		private String period;//时间段
		private String guest;//被邀请人
		private String subject;//主题
		private String addr;//地址
		private String contactPerson;//联系人
		private String contactPhone;//联系电话
		/**
		 * Kept as text; no yes/no conversion is done here.
		 */
		private String parking;//是否需要停车位
		/**
		 * This and subscribeStatus are separate texts; neither getter derives one from the other.
		 */
		private String status;//审核状态
		private String subscribeStatus;//访客使用状态

		public void setId(String data) {
			id = data;
		}

		public String getId() {
			return id;
		}

		public void setQrCode(String data) {
			qrCode = data;
		}

		public String getQrCode() {
			return qrCode;
		}

		public void setSubTime(String data) {
			subTime = data;
		}

		public String getSubTime() {
			return subTime;
		}

		public void setPeriod(String data) {
			period = data;
		}

		public String getPeriod() {
			return period;
		}

		public void setGuest(String data) {
			guest = data;
		}

		public String getGuest() {
			return guest;
		}

		public void setSubject(String data) {
			subject = data;
		}

		public String getSubject() {
			return subject;
		}

		public void setAddr(String data) {
			addr = data;
		}

		public String getAddr() {
			return addr;
		}

		public void setContactPerson(String data) {
			contactPerson = data;
		}

		public String getContactPerson() {
			return contactPerson;
		}

		public void setContactPhone(String data) {
			contactPhone = data;
		}

		public String getContactPhone() {
			return contactPhone;
		}

		public void setParking(String data) {
			parking = data;
		}

		public String getParking() {
			return parking;
		}

		public void setStatus(String data) {
			status = data;
		}

		public String getStatus() {
			return status;
		}

		public void setSubscribeStatus(String data) {
			subscribeStatus = data;
		}

		public String getSubscribeStatus() {
			return subscribeStatus;
		}

		/**
		 * Logs all twelve fields in declaration order, the first line prefixed "info:" and the
		 * rest "    :", so one record's lines group together in the log.
		 */
		public void print() {
			LogUtils.d(TAG,"info:id="+id);
			LogUtils.d(TAG,"    :qrCode="+qrCode);
			LogUtils.d(TAG,"    :subTime="+subTime);
			LogUtils.d(TAG,"    :period="+period);
			LogUtils.d(TAG,"    :guest="+guest);
			LogUtils.d(TAG,"    :subject="+subject);
			LogUtils.d(TAG,"    :addr="+addr);
			LogUtils.d(TAG,"    :contactPerson="+contactPerson);
			LogUtils.d(TAG,"    :contactPhone="+contactPhone);
			LogUtils.d(TAG,"    :parking="+parking);
			LogUtils.d(TAG,"    :status="+status);
			LogUtils.d(TAG,"    :subscribeStatus="+subscribeStatus);
		}
	}
}
