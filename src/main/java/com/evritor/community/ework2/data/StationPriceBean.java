/*
 * Holds the price terms of a listing (amount, invoice flag, price, date range and unit) and is
 * nested inside StationBean as a Parcelable. Three getters replace null or empty values with a
 * default: isSupportBill becomes "0", and price and unit become "". getStartTime and getEntTime
 * return the raw value, which may be null.
 */
package com.evritor.community.ework2.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class StationPriceBean implements Parcelable
{
	private int amount;// 工位数量
	private String isSupportBill;// 是否支持开发票
	private String price;// 价格
	private String startTime;// 开始日期
	private String entTime;// 结束日期
	private String unit;// 计价单位 (年/月)

	public int getAmount()
	{
		return amount;
	}

	public String getIsSupportBill()
	{
		// An absent invoice flag reads as "0", so a freshly constructed bean reports no invoice
		// support.
		return TextUtils.isEmpty(isSupportBill) ? "0" : isSupportBill;
	}

	public String getPrice()
	{
		return TextUtils.isEmpty(price) ? "" : price;
	}

	public String getStartTime()
	{
		return startTime;
	}

	public String getEntTime()
	{
		return entTime;
	}

	public String getUnit()
	{
		return TextUtils.isEmpty(unit) ? "" : unit;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// amount is written first as an int. The Parcel constructor reads it first, and the five
		// strings follow in the same order.
		dest.writeInt(this.amount);
		dest.writeString(this.isSupportBill);
		dest.writeString(this.price);
		dest.writeString(this.startTime);
		dest.writeString(this.entTime);
		dest.writeString(this.unit);
	}

	/**
	 * Leaves amount at 0 and every string null. The getters then return "0", "", "" and null, null
	 * for the two dates.
	 */
	public StationPriceBean()
	{}

	protected StationPriceBean(Parcel in)
	{
		// These reads mirror writeToParcel one for one; reordering either side breaks the round
		// trip.
		this.amount = in.readInt();
		this.isSupportBill = in.readString();
		this.price = in.readString();
		this.startTime = in.readString();
		this.entTime = in.readString();
		this.unit = in.readString();
	}

	public static final Parcelable.Creator<StationPriceBean> CREATOR = new Parcelable.Creator<StationPriceBean>()
	{
		@Override
		public StationPriceBean createFromParcel(Parcel source)
		{
			return new StationPriceBean(source);
		}

		@Override
		public StationPriceBean[] newArray(int size)
		{
			return new StationPriceBean[size];
		}
	};
}
