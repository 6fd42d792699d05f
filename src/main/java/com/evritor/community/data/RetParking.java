/*
 * Wraps one ParkInfo describing a parking lot: its id, project id, parking id, name, address and
 * description, all as strings. print() runs the base print and then either logs "data:null" or the
 * lot's own dump. clear() is empty, so the lot stays set. ParkInfo is a Serializable bean with
 * paired getters and setters and no derived values.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetParking extends RetBase {
	private static final String TAG = "Parking";
	private ParkInfo mInfo;

	public RetParking() {
		super(TAG);
	}

	public void setInfo(ParkInfo info) {
		mInfo = info;
	}

	public ParkInfo getInfo() {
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

	@Override
	public void clear() {
	}

	/**
	 * No serialVersionUID is declared, so the JVM derives one from the class, and adding or
	 * removing fields changes it for serialized copies.
	 */
	public static class ParkInfo implements Serializable{
		private final String TAG = "ParkInfo";
		private String id;
		private String projectId;//项目唯一标识码
		private String parkingId;
		private String parkingName;
		private String parkingAddress;
		private String parkingDesc;

		public ParkInfo() {
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		public String getProjectId() {
			return projectId;
		}

		public void setProjectId(String projectId) {
			this.projectId = projectId;
		}

		public String getParkingId() {
			return parkingId;
		}

		public void setParkingId(String parkingId) {
			this.parkingId = parkingId;
		}

		public String getParkingName() {
			return parkingName;
		}

		public void setParkingName(String parkingName) {
			this.parkingName = parkingName;
		}

		public String getParkingAddress() {
			return parkingAddress;
		}

		public void setParkingAddress(String parkingAddress) {
			this.parkingAddress = parkingAddress;
		}

		public String getParkingDesc() {
			return parkingDesc;
		}

		public void setParkingDesc(String parkingDesc) {
			this.parkingDesc = parkingDesc;
		}

		/**
		 * Logs all six fields under the ParkInfo tag rather than the wrapper's Parking tag.
		 */
		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :projectId=" + projectId);
			LogUtils.d(TAG, "    :parkingId=" + parkingId);
			LogUtils.d(TAG, "    :parkingName=" + parkingName);
			LogUtils.d(TAG, "    :parkingAddress=" + parkingAddress);
			LogUtils.d(TAG, "    :parkingDesc=" + parkingDesc);
		}
	}
}
