/*
 * Carries one house entry for the welfare-housing home list and can travel between Android
 * components as a Parcel. The public constructor sets only dataType; the other fields have getters
 * but no setters here. writeToParcel and the Parcel constructor move the same eight fields in the
 * same order, and CREATOR uses that constructor to rebuild an instance on the receiving side.
 */
package com.evritor.community.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 福利房首页列表Bean
 */

public class WelfareFlatListBean implements Parcelable {
    private String id;//房屋id
    private String houseName;//房屋名称
    private String houseFloor;//楼层
    private String houseImage;//套房缩略图
    private String houseDesc;//套房描述
    private String roomType;//居室结构
    private String roomConfig;//房屋配置
    /**
     * Set at construction and carried through parceling; no method here changes it afterwards.
     */
    private int dataType;// 数据类型


    public WelfareFlatListBean(int dataType) {
        this.dataType = dataType;
    }

    public String getId() {
        return id;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public String getHouseImage() {
        return houseImage;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRoomConfig() {
        return roomConfig;
    }

    public int getDataType() {
        return dataType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.houseName);
        dest.writeString(this.houseFloor);
        dest.writeString(this.houseImage);
        dest.writeString(this.houseDesc);
        dest.writeString(this.roomType);
        dest.writeString(this.roomConfig);
        dest.writeInt(this.dataType);

    }

    /**
     * Reads back in writeToParcel's order: seven strings, then the int dataType.
     */
    protected WelfareFlatListBean(Parcel in) {
        this.id = in.readString();
        this.houseName = in.readString();
        this.houseFloor = in.readString();
        this.houseImage = in.readString();
        this.houseDesc = in.readString();
        this.roomType = in.readString();
        this.roomConfig = in.readString();
        this.dataType = in.readInt();
    }

    /**
     * Required by Parcelable; Android calls it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<WelfareFlatListBean> CREATOR = new Parcelable.Creator<WelfareFlatListBean>() {
        @Override
        public WelfareFlatListBean createFromParcel(Parcel source) {
            return new WelfareFlatListBean(source);
        }

        @Override
        public WelfareFlatListBean[] newArray(int size) {
            return new WelfareFlatListBean[size];
        }
    };
}
