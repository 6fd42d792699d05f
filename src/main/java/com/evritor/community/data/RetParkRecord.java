/*
 * Carries one parking record as a ParkRecordInfo holding plate, timing, fee, order and parking-lot
 * details, all as strings. The outer class hands its tag to RetBase. print() adds the record's own
 * dump after the base print, and clear() leaves the record in place. ParkRecordInfo is a
 * Serializable bean with one getter and setter per field. It has no constructor of its own, so
 * every field stays null until it is set.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetParkRecord extends RetBase {
	private static final String TAG = "ParkRecord";
	private ParkRecordInfo mInfo;

	public RetParkRecord() {
		super(TAG);
	}

	public void setInfo(ParkRecordInfo info) {
		mInfo = info;
	}

	public ParkRecordInfo getInfo() {
		return mInfo;
	}

	@Override
	public void print() {
		super.print();
		// A record that was never set logs "data:null" rather than throwing on the null reference.
		if (mInfo == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			mInfo.print();
		}
	}

	/**
	 * Left empty, so the record is still reachable through getInfo after clear(), unlike
	 * RetNoticeDetails, which drops its info.
	 */
	@Override
	public void clear() {
	}

	/**
	 * No serialVersionUID is declared, so the JVM computes one from the class shape, and any field
	 * change alters it.
	 */
	public static class ParkRecordInfo implements Serializable {
		/**
		 * This TAG differs from the outer "ParkRecord", so the record's lines are logged under
		 * ParkRecordInfo and the wrapper's under ParkRecord.
		 */
		private final String TAG = "ParkRecordInfo";
		private String plate;//停车车牌号
		private String startDate;//开始停车时间
		private String endDate;//结束停车时间
		/**
		 * Amounts and times are plain strings here, and this class does no parsing or checking, so
		 * fee, lastFee, receivableMoney and discountMoney can hold any text or null.
		 */
		private String fee;//停车费用
		private String orderID;//该笔停车支付订单ID
		private String lastFee;//待缴纳停车费用
		private String orderType;//支付订单类型
		private String overTime;//超时时间
		private String projectId;//项目唯一标识码
		private String remark;//备注
		private String parkingName; //停车场名称
		private String parkingDesc; //停车场介绍
		private String parkingAddress; //停车场地址
		private String parkingId; //停车场编号
		private String notice; //停车通知公告
		private String receivableMoney; //应收金额
		private String discountMoney; //优惠金额

		public String getPlate() {
			return plate;
		}
		public void setPlate(String plate) {
			this.plate = plate;
		}
		public String getStartDate() {
			return startDate;
		}
		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		public String getEndDate() {
			return endDate;
		}
		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}
		public String getFee() {
			return fee;
		}
		public void setFee(String fee) {
			this.fee = fee;
		}
		/**
		 * The accessor spelling follows the field, orderID with upper-case ID, not orderId as in
		 * RetParkPay.
		 */
		public String getOrderID() {
			return orderID;
		}
		public void setOrderID(String orderID) {
			this.orderID = orderID;
		}
		public String getOverTime() {
			return overTime;
		}
		public void setOverTime(String overTime) {
			this.overTime = overTime;
		}

		/**
		 * 支付订单类型
		 */
		public String getOrderType() {
			return orderType;
		}

		/**
		 * 支付订单类型
		 */
		public void setOrderType(String orderType) {
			this.orderType = orderType;
		}

		/**
		 * 获取项目唯一标识码
		 */
		public String getProjectId() {
			return projectId;
		}

		/**
		 * 设置项目唯一标识码
		 */
		public void setProjectId(String projectId) {
			this.projectId = projectId;
		}

		/**
		 * 获取备注
		 */
		public String getRemark() {
			return remark;
		}

		/**
		 * 设置备注
		 */
		public void setRemark(String remark) {
			this.remark = remark;
		}
		/**
		 * 获取停车场名称
		 */
		public String getParkingName() {
			return parkingName;
		}

		/**
		 * 设置停车场名称
		 */
		public void setParkingName(String parkingName) {
			this.parkingName = parkingName;
		}

		/**
		 * 获取停车场介绍
		 */
		public String getParkingDesc() {
			return parkingDesc;
		}

		/**
		 * 设置停车场介绍
		 */
		public void setParkingDesc(String parkingDesc) {
			this.parkingDesc = parkingDesc;
		}

		/**
		 * 获取停车场地址
		 */
		public String getParkingAddress() {
			return parkingAddress;
		}

		/**
		 * 设置停车场地址
		 */
		public void setParkingAddress(String parkingAddress) {
			this.parkingAddress = parkingAddress;
		}

		/**
		 * 获取停车场编号
		 */
		public String getParkingId() {
			return parkingId;
		}

		/**
		 * 设置停车场编号
		 */
		public void setParkingId(String parkingId) {
			this.parkingId = parkingId;
		}

		/**
		 * 获取停车通知公告
		 */
		public String getNotice() {
			return notice;
		}

		/**
		 * 设置停车通知公告
		 */
		public void setNotice(String notice) {
			this.notice = notice;
		}
		/**
		 * 待缴纳停车费用
		 */
		public String getLastFee() {
			return lastFee;
		}

		/**
		 * 待缴纳停车费用
		 */
		public void setLastFee(String lastFee) {
			this.lastFee = lastFee;
		}

		/**
		 * receivableMoney and discountMoney are stored independently; nothing here derives one
		 * from the other or from fee.
		 */
		public String getReceivableMoney() {
			return receivableMoney;
		}

		public void setReceivableMoney(String receivableMoney) {
			this.receivableMoney = receivableMoney;
		}

		public String getDiscountMoney() {
			return discountMoney;
		}

		public void setDiscountMoney(String discountMoney) {
			this.discountMoney = discountMoney;
		}

		/**
		 * Logs all seventeen fields in declaration order: the record's own timing, money and order
		 * fields first, and the parking-lot fields after the blank line.
		 */
		public void print() {

			LogUtils.d(TAG, "info:plate=" + plate);
			LogUtils.d(TAG, "    :startDate=" + startDate);
			LogUtils.d(TAG, "    :endDate=" + endDate);
			LogUtils.d(TAG, "    :fee=" + fee);
			LogUtils.d(TAG, "    :orderID=" + orderID);
			LogUtils.d(TAG, "    :lastFee=" + lastFee);
			LogUtils.d(TAG, "    :orderType=" + orderType);
			LogUtils.d(TAG, "    :overTime=" + overTime);
			LogUtils.d(TAG, "    :projectId=" + projectId);
			LogUtils.d(TAG, "    :remark=" + remark);

			LogUtils.d(TAG, "    :parkingName=" + parkingName);
			LogUtils.d(TAG, "    :parkingDesc=" + parkingDesc);
			LogUtils.d(TAG, "    :parkingAddress=" + parkingAddress);
			LogUtils.d(TAG, "    :parkingId=" + parkingId);
			LogUtils.d(TAG, "    :notice=" + notice);
			LogUtils.d(TAG, "    :receivableMoney=" + receivableMoney);
			LogUtils.d(TAG, "    :discountMoney=" + discountMoney);
		}
	}
}
