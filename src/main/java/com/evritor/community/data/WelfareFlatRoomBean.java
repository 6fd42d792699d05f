/*
 * Describes one room of a welfare flat, with a selection flag for the list that shows it, and can
 * be parcelled between Android components. isEmptyRoom derives vacancy from the status text. The
 * Parcel code writes and reads nine strings, then a byte for isSelect, then the dataType int, in
 * one fixed order that both sides must keep.
 */
package com.evritor.community.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 福利房房间列表Bean
 */

public class WelfareFlatRoomBean implements Parcelable {

    private String id;// 房间id
    private String roomName;//房屋名称
    private String roomPrice;//房间价格
    private String roomOrientation;//房间朝向
    private String roomArea;//房间面积
    private String roomLayout;//房间户型
    private String roomImage;//房间缩略图
    private String roomStatus;//房间状态
    private String roomDesc;//房间描述
    /**
     * Unlike the string fields, this flag has a setter, so a list can toggle it; its value
     * survives parceling.
     */
    private boolean isSelect;// 是否选中
    private int dataType;// 数据类型

    public WelfareFlatRoomBean(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getId() {
        return id;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public String getRoomOrientation() {
        return roomOrientation;
    }

    public String getRoomArea() {
        return roomArea;
    }

    public String getRoomLayout() {
        return roomLayout;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * A null or empty status counts as not vacant. The exact occupied text "已入住" gives false, and
     * any other non-empty status gives true, so a new status value is treated as vacant.
     */
    public boolean isEmptyRoom(){
        if(TextUtils.isEmpty(roomStatus)) {
            return false;
        }
        return !roomStatus.equals("已入住");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.roomName);
        dest.writeString(this.roomPrice);
        dest.writeString(this.roomOrientation);
        dest.writeString(this.roomArea);
        dest.writeString(this.roomLayout);
        dest.writeString(this.roomImage);
        dest.writeString(this.roomStatus);
        dest.writeString(this.roomDesc);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dataType);
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them, including the byte
     * before the final int.
     */
    protected WelfareFlatRoomBean(Parcel in) {
        this.id = in.readString();
        this.roomName = in.readString();
        this.roomPrice = in.readString();
        this.roomOrientation = in.readString();
        this.roomArea = in.readString();
        this.roomLayout = in.readString();
        this.roomImage = in.readString();
        this.roomStatus = in.readString();
        this.roomDesc = in.readString();
        this.isSelect = in.readByte() != 0;
        this.dataType = in.readInt();
    }

    public static final Parcelable.Creator<WelfareFlatRoomBean> CREATOR = new Parcelable.Creator<WelfareFlatRoomBean>() {
        @Override
        public WelfareFlatRoomBean createFromParcel(Parcel source) {
            return new WelfareFlatRoomBean(source);
        }

        @Override
        public WelfareFlatRoomBean[] newArray(int size) {
            return new WelfareFlatRoomBean[size];
        }
    };
}
