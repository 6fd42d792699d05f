/*
 * Carries one listing's data (name, address, location, type, floor, area, images, status, contacts
 * and an optional nested price) between Android components as a Parcelable. A caller makes one
 * with the int constructor, which sets only dataType. Within this class, every other field is
 * assigned only by the Parcel constructor, so their values come from a parcel written by
 * writeToParcel. The getters return the stored values. hasMoreDetail and getMatched turn null or
 * empty strings into a fixed default. The Parcel round trip depends on writeToParcel and the
 * Parcel constructor handling the same fields in the same order with the same types.
 */
package com.evritor.community.ework2.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 存放房源信息
 */
public class StationBean implements Parcelable
{
	private String id;// 主键id
	private String userId;// 用户Id
	private String userName;// 用户姓名
	private String userMobile;// 手机

	private String houseName;// 小区名
	private String houseAddr;// 小区地址
	private String houseSignuser;// 房源发布人
	private long houseSigndate;// 房源发布时间
	private String houseRegion;// 街道
	private String longitude;// 经度
	private String latitude;// 纬度
	/**
	 * Kept as a String code, so comparisons must use strings such as "2", not ints.
	 */
	private String houseType;// 1.场地出租 2.商铺出租 3.优质楼宇 4.工位转租
	private String houseStation;// 工位总数
	private String houseOrientation;// 楼盘坐向
	private String houseFloor;// 所在楼层
	private String houseArea;// 面积
	private String houseAllocation;// 共享配套
	private String houseImage;// 场地图片
	private String houseStatus;// 房源状态 1:上离线 0:离线
	private String status;// 房源状态
	private String createBy;// 创建人
	private long timeStamp;// 时间戳
	private long createTime;// 创建时间
	private String modifyBy;// 修改人
	private long modifyTime;// 修改时间
	private String houseDesc;// 楼盘描述
	private String houseText;
	private String contactUser;// 联系人
	private String contactMobile;// 联系人电话
	private String roomType;
	private String roomConfig;
	private StationPriceBean commonHouseBean;// 房源价格标签选择
	/**
	 * These codes match HouseListElement's HOUSE_RANK_STATION "3", HOUSE_RANK_SITE "4" and
	 * HOUSE_RANK_SHOP "5", which are sent to the server as the houseRank filter.
	 */
	private String houseRank;// 3-->工位，4-->场地，5-->商铺
	private String houseCode;// 场地编号
	private String supportBusiness;// 是否支持在线营业执照
	private int amount;// 房源数量
	private String price;
	private String matched; // 匹配度，收藏时没有
	private String isDesc;// 是否有更多详情，1有，0没有
	/**
	 * Set only by the int constructor and copied through the parcel; nothing else in this class
	 * reads it apart from getDataType.
	 */
	private int dataType;

	/**
	 * Leaves every other field at its Java default: null for the strings and the price bean, and 0
	 * for the longs and amount.
	 */
	public StationBean(int type)
	{
		this.dataType = type;
	}

	public int getDataType()
	{
		return dataType;
	}

	public String getId()
	{
		return id;
	}

	public String getUserId()
	{
		return userId;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getUserMobile()
	{
		return userMobile;
	}

	public String getHouseName()
	{
		return houseName;
	}

	public String getHouseAddr()
	{
		return houseAddr;
	}

	public String getHouseSignuser()
	{
		return houseSignuser;
	}

	public long getHouseSigndate()
	{
		return houseSigndate;
	}

	public String getHouseRegion()
	{
		return houseRegion;
	}

	public String getLongitude()
	{
		return longitude;
	}

	public String getLatitude()
	{
		return latitude;
	}

	public String getHouseType()
	{
		return houseType;
	}

	public String getHouseStation()
	{
		return houseStation;
	}

	public String getHouseOrientation()
	{
		return houseOrientation;
	}

	public String getHouseFloor()
	{
		return houseFloor;
	}

	public String getHouseArea()
	{
		return houseArea;
	}

	public String getHouseAllocation()
	{
		return houseAllocation;
	}

	public String getHouseImage()
	{
		return houseImage;
	}

	public String getHouseStatus()
	{
		return houseStatus;
	}

	public String getStatus()
	{
		return status;
	}

	public String getCreateBy()
	{
		return createBy;
	}

	public long getTimeStamp()
	{
		return timeStamp;
	}

	public long getCreateTime()
	{
		return createTime;
	}

	public String getModifyBy()
	{
		return modifyBy;
	}

	public long getModifyTime()
	{
		return modifyTime;
	}

	public String getHouseDesc()
	{
		return houseDesc;
	}

	public String getHouseText()
	{
		return houseText;
	}

	public String getContactUser()
	{
		return contactUser;
	}

	public String getContactMobile()
	{
		return contactMobile;
	}

	public String getRoomType()
	{
		return roomType;
	}

	public String getRoomConfig()
	{
		return roomConfig;
	}

	public StationPriceBean getCommonHouseBean()
	{
		return commonHouseBean;
	}

	public String getHouseRank()
	{
		return houseRank;
	}

	public String getHouseCode()
	{
		return houseCode;
	}

	public String getSupportBusiness()
	{
		return supportBusiness;
	}

	public int getAmount()
	{
		return amount;
	}

	public String getPrice()
	{
		return price;
	}

	/**
	 * 判断是否有更多详情
	 */
	public boolean hasMoreDetail()
	{
		// The empty check comes first because isDesc may be null, and calling equals on it would
		// throw. Null or "" gives false.
		if (TextUtils.isEmpty(isDesc)) {
			return false;
		}
		// Only the exact string "1" counts as true. "0", " 1" or "true" all give false.
		return isDesc.equals("1");
	}

	public String getMatched()
	{
		// Null and "" both become "", so callers can show or concatenate the value without a null
		// check.
		return TextUtils.isEmpty(matched) ? "" : matched;
	}

	@Override
	public int describeContents()
	{
		// Returns 0 because none of the written fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order here is the parcel's format. The Parcel constructor must read the same
		// types in the same order, or every later field shifts and gets the wrong value. Null
		// strings are allowed, because writeString records null and readString gives it back as
		// null.
		dest.writeString(this.id);
		dest.writeString(this.userId);
		dest.writeString(this.userName);
		dest.writeString(this.userMobile);
		dest.writeString(this.houseName);
		dest.writeString(this.houseAddr);
		dest.writeString(this.houseSignuser);
		dest.writeLong(this.houseSigndate);
		dest.writeString(this.houseRegion);
		dest.writeString(this.longitude);
		dest.writeString(this.latitude);
		dest.writeString(this.houseType);
		dest.writeString(this.houseStation);
		dest.writeString(this.houseOrientation);
		dest.writeString(this.houseFloor);
		dest.writeString(this.houseArea);
		dest.writeString(this.houseAllocation);
		dest.writeString(this.houseImage);
		dest.writeString(this.houseStatus);
		dest.writeString(this.status);
		dest.writeString(this.createBy);
		dest.writeLong(this.timeStamp);
		dest.writeLong(this.createTime);
		dest.writeString(this.modifyBy);
		dest.writeLong(this.modifyTime);
		dest.writeString(this.houseDesc);
		dest.writeString(this.houseText);
		dest.writeString(this.contactUser);
		dest.writeString(this.contactMobile);
		dest.writeString(this.roomType);
		dest.writeString(this.roomConfig);
		// A null commonHouseBean is written as a null marker, and readParcelable returns null for
		// it.
		dest.writeParcelable(this.commonHouseBean, flags);
		dest.writeString(this.houseRank);
		dest.writeString(this.houseCode);
		dest.writeString(this.supportBusiness);
		dest.writeInt(this.amount);
		dest.writeString(this.price);
		dest.writeString(this.matched);
		dest.writeString(this.isDesc);
		// dataType is written last, so it must also stay the last value read.
		dest.writeInt(this.dataType);
	}

	/**
	 * Rebuilds an instance from a parcel by reading values in exactly the order writeToParcel
	 * wrote them: String, String, …, long at houseSigndate, and so on.
	 */
	protected StationBean(Parcel in)
	{
		this.id = in.readString();
		this.userId = in.readString();
		this.userName = in.readString();
		this.userMobile = in.readString();
		this.houseName = in.readString();
		this.houseAddr = in.readString();
		this.houseSignuser = in.readString();
		this.houseSigndate = in.readLong();
		this.houseRegion = in.readString();
		this.longitude = in.readString();
		this.latitude = in.readString();
		this.houseType = in.readString();
		this.houseStation = in.readString();
		this.houseOrientation = in.readString();
		this.houseFloor = in.readString();
		this.houseArea = in.readString();
		this.houseAllocation = in.readString();
		this.houseImage = in.readString();
		this.houseStatus = in.readString();
		this.status = in.readString();
		this.createBy = in.readString();
		this.timeStamp = in.readLong();
		this.createTime = in.readLong();
		this.modifyBy = in.readString();
		this.modifyTime = in.readLong();
		this.houseDesc = in.readString();
		this.houseText = in.readString();
		this.contactUser = in.readString();
		this.contactMobile = in.readString();
		this.roomType = in.readString();
		this.roomConfig = in.readString();
		// Passing StationPriceBean's class loader lets the Parcel locate that class and its
		// CREATOR when it unpacks the nested bean.
		this.commonHouseBean = in.readParcelable(StationPriceBean.class.getClassLoader());
		this.houseRank = in.readString();
		this.houseCode = in.readString();
		this.supportBusiness = in.readString();
		this.amount = in.readInt();
		this.price = in.readString();
		this.matched = in.readString();
		this.isDesc = in.readString();
		this.dataType = in.readInt();
	}

	/**
	 * The Android Parcel framework looks up a static field with exactly this name to build
	 * instances, so it must not be renamed.
	 */
	public static final Parcelable.Creator<StationBean> CREATOR = new Parcelable.Creator<StationBean>()
	{
		@Override
		public StationBean createFromParcel(Parcel source)
		{
			return new StationBean(source);
		}

		@Override
		public StationBean[] newArray(int size)
		{
			// Returns an array of nulls of the requested size, which the framework fills when it
			// unpacks arrays of StationBean.
			return new StationBean[size];
		}
	};
}
