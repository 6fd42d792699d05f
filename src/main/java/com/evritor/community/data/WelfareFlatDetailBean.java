/*
 * Carries the details of one house listing, including address, floor, image, contact, room
 * configuration, coordinates and a list of rooms. It can be passed between Android components as a
 * Parcel. Apart from the Parcel constructor, nothing shown here sets its fields.
 */
package com.evritor.community.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WelfareFlatDetailBean implements Parcelable {

    private String id;
    private String roomConfig;
    private String houseName;
    private String houseDesc;
    private String houseImage;
    private double latitude;
    private String contactUser;
    private double longitude;
    private String contactMobile;
    private String houseFloor;
    private String houseAddr;

    public String getId() {
        return id;
    }

    public String getHouseName() {
        return houseName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public String getHouseImage() {
        return houseImage;
    }

    public String getContactUser() {
        return contactUser;
    }

    public String getRoomConfig() {
        return roomConfig;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    /**
     * Maps null or empty to "", while the other getters return their fields as stored, possibly
     * null.
     */
    public String getHouseAddr() {
        return TextUtils.isEmpty(houseAddr) ? "" : houseAddr;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public WelfareFlatDetailBean() {
    }

    private List<WelfareFlatRoomBean> rooms;

    /**
     * Creates and keeps an empty list when rooms is null, so callers always get a list, and items
     * they add stay in this object.
     */
    public List<WelfareFlatRoomBean> getRooms() {
        if (rooms == null)
            rooms = new ArrayList<>();
        return rooms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order differs from the field declarations but must match the Parcel constructor exactly.
     * Longitude is written before latitude, so reading them in the other order would swap the
     * coordinates. rooms is written from the field rather than through getRooms, so a null list
     * travels as null and comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.houseName);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.houseFloor);
        dest.writeString(this.houseImage);
        dest.writeString(this.contactUser);
        dest.writeString(this.roomConfig);
        dest.writeString(this.houseDesc);
        dest.writeString(this.houseAddr);
        dest.writeString(this.contactMobile);
        dest.writeTypedList(this.rooms);
    }

    /**
     * Mirrors writeToParcel field for field. rooms is rebuilt through WelfareFlatRoomBean.CREATOR.
     */
    protected WelfareFlatDetailBean(Parcel in) {
        this.id = in.readString();
        this.houseName = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.houseFloor = in.readString();
        this.houseImage = in.readString();
        this.contactUser = in.readString();
        this.roomConfig = in.readString();
        this.houseDesc = in.readString();
        this.houseAddr = in.readString();
        this.contactMobile = in.readString();
        this.rooms = in.createTypedArrayList(WelfareFlatRoomBean.CREATOR);
    }

    /**
     * Android finds this static field by name when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<WelfareFlatDetailBean> CREATOR = new Parcelable.Creator<WelfareFlatDetailBean>() {
        @Override
        public WelfareFlatDetailBean createFromParcel(Parcel source) {
            return new WelfareFlatDetailBean(source);
        }

        @Override
        public WelfareFlatDetailBean[] newArray(int size) {
            return new WelfareFlatDetailBean[size];
        }
    };
}
