/*
 * Groups one house unit with its region, project and review details and the list of people tied to
 * that unit, and passes the whole group through an Android Parcel. writeToParcel and the protected
 * Parcel constructor walk the fields in one shared order, with the people list written in the
 * middle. Each element of that list is handled by HouseMemberBean's own CREATOR. There are no
 * setters, so the Parcel constructor is the only method here that assigns fields.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户关联房屋的所有人
 *
 */

public class HouseAllMembersBean implements Parcelable {

    private String projectName;
    private String unitId;
    private String unitName;
    private String photo;
    private String reviewType;
    private String userId;
    private String custName;
    private String custPhone;
    private String regionId;
    private String regionName;
    private String createBy;
    /**
     * Kept as a separate string; nothing in this class derives it from peoples or checks it
     * against the list's size.
     */
    private String peopleSize;
    private String reviewTypeName;
    /**
     * Elements are rebuilt with HouseMemberBean.CREATOR, so HouseMemberBean must keep its own
     * write and read orders in step for this list to come back intact.
     */
    private List<HouseMemberBean> peoples;

    public String getProjectName() {
        return projectName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getPeopleSize() {
        return peopleSize;
    }

    public String getReviewTypeName() {
        return reviewTypeName;
    }

    public List<HouseMemberBean> getPeoples() {
        return peoples;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectName);
        dest.writeString(this.unitId);
        dest.writeString(this.unitName);
        dest.writeString(this.photo);
        dest.writeString(this.reviewType);
        dest.writeString(this.userId);
        dest.writeString(this.custName);
        dest.writeString(this.custPhone);
        dest.writeString(this.regionId);
        dest.writeString(this.regionName);
        dest.writeString(this.createBy);
        // The list is written between createBy and peopleSize, not in declaration order; the
        // constructor reads it at the same slot, so any reordering must change both methods
        // together.
        dest.writeTypedList(this.peoples);
        dest.writeString(this.peopleSize);
        dest.writeString(this.reviewTypeName);
    }

    public HouseAllMembersBean() {
    }

    protected HouseAllMembersBean(Parcel in) {
        this.projectName = in.readString();
        this.unitId = in.readString();
        this.unitName = in.readString();
        this.photo = in.readString();
        this.reviewType = in.readString();
        this.userId = in.readString();
        this.custName = in.readString();
        this.custPhone = in.readString();
        this.regionId = in.readString();
        this.regionName = in.readString();
        this.createBy = in.readString();
        // createTypedArrayList rebuilds each element through HouseMemberBean.CREATOR; a list
        // written as null comes back as null rather than as an empty list.
        this.peoples = in.createTypedArrayList(HouseMemberBean.CREATOR);
        this.peopleSize = in.readString();
        this.reviewTypeName = in.readString();
    }

    public static final Creator<HouseAllMembersBean> CREATOR = new Creator<HouseAllMembersBean>() {
        @Override
        public HouseAllMembersBean createFromParcel(Parcel source) {
            return new HouseAllMembersBean(source);
        }

        @Override
        public HouseAllMembersBean[] newArray(int size) {
            return new HouseAllMembersBean[size];
        }
    };
}
