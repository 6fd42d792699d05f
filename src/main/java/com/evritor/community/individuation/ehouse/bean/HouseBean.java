/*
 * Describes one person's link to a house unit, including review type, customer details and status,
 * and carries it through an Android Parcel. isOwner and isFamily classify the link by testing the
 * end of reviewType against the REVIEW_TYPE constants. writeToParcel and the protected Parcel
 * constructor share one field order, and CREATOR builds instances through that constructor.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HouseBean implements Parcelable {
    /**
     * These constants are matched with endsWith, not equals, so a reviewType counts as a type when
     * its last characters equal the constant.
     */
    public static final String REVIEW_TYPE_OWNER = "1";//业主
    public static final String REVIEW_TYPE_FAMILY = "2";//家人
    public static final String REVIEW_TYPE_RENTER = "3";//租客

    public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
        @Override
        public HouseBean createFromParcel(Parcel source) {
            return new HouseBean(source);
        }

        @Override
        public HouseBean[] newArray(int size) {
            return new HouseBean[size];
        }
    };
    private String id;
    private String userId;
    private String reviewType;
    private String projectName;
    private String unitId;
    private String unitName;
    private String custName;
    private String custIdentity;
    private String custSex;
    private String custPhone;
    private String system;
    private String status;
    private String userightunitId;
    private String reviewTypeName;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustIdentity() {
        return custIdentity;
    }

    public String getCustSex() {
        return custSex;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public String getSystem() {
        return system;
    }

    public String getStatus() {
        return status;
    }

    public String getUserightunitId() {
        return userightunitId;
    }

    public String getReviewTypeName() {
        return reviewTypeName;
    }

    /**
     * Null or empty reviewType gives false. Otherwise the check is by suffix: "1" and "11" both
     * give true, while "12" gives false.
     */
    public boolean isOwner() {
        if (TextUtils.isEmpty(reviewType))
            return false;

        return reviewType.endsWith(REVIEW_TYPE_OWNER);
    }

    /**
     * Same suffix rule as isOwner: "2" and "12" give true. Because each check tests only the last
     * character, no reviewType makes both isOwner and isFamily true.
     */
    public boolean isFamily() {
        if (TextUtils.isEmpty(reviewType))
            return false;

        return reviewType.endsWith(REVIEW_TYPE_FAMILY);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor below. Inserting a field here
        // without the matching read there would shift every later string into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.reviewType);
        dest.writeString(this.projectName);
        dest.writeString(this.unitId);
        dest.writeString(this.unitName);
        dest.writeString(this.custName);
        dest.writeString(this.custIdentity);
        dest.writeString(this.custSex);
        dest.writeString(this.custPhone);
        dest.writeString(this.system);
        dest.writeString(this.status);
        dest.writeString(this.userightunitId);
        dest.writeString(this.reviewTypeName);
    }

    public HouseBean() {
    }

    protected HouseBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.reviewType = in.readString();
        this.projectName = in.readString();
        this.unitId = in.readString();
        this.unitName = in.readString();
        this.custName = in.readString();
        this.custIdentity = in.readString();
        this.custSex = in.readString();
        this.custPhone = in.readString();
        this.system = in.readString();
        this.status = in.readString();
        this.userightunitId = in.readString();
        this.reviewTypeName = in.readString();
    }
}
