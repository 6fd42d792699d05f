/*
 * Describes one member of a house unit and carries it through an Android Parcel. It adds two
 * derived reads: getPhoneEnd caches the phone's last four characters in custPhoneEnd, and getPhoto
 * turns a missing photo into "". The cache field is parceled with the rest, so a suffix computed
 * before writing is read back and reused. writeToParcel and the protected constructor share one
 * field order.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HouseMemberBean implements Parcelable {

    public static final Creator<HouseMemberBean> CREATOR = new Creator<HouseMemberBean>() {
        @Override
        public HouseMemberBean createFromParcel(Parcel source) {
            return new HouseMemberBean(source);
        }

        @Override
        public HouseMemberBean[] newArray(int size) {
            return new HouseMemberBean[size];
        }
    };

    private String id;
    private String userId;
    private String reviewType;
    private String unitId;
    private String unitName;
    private String custName;
    private String custIdentity;
    private String custSex;
    private String custPhone;
    /**
     * Cache filled lazily by getPhoneEnd; it also travels through the Parcel, so a value read back
     * is returned without being recomputed.
     */
    private String custPhoneEnd;
    private String system;
    private String status;
    private String userightunitId;
    private String reviewTypeName;
    private String photo;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getReviewType() {
        return reviewType;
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

    /**
     * Null or empty custPhone always yields "" and overwrites the cache. Otherwise a non-empty
     * cached value is returned as is. When the cache is empty the last four characters are taken:
     * "13800001234" (length 11) gives substring(7, 11) = "1234", while a phone of four or fewer
     * characters, such as "123", is used whole.
     */
    public String getPhoneEnd() {
        if (TextUtils.isEmpty(custPhone)) {
            custPhoneEnd = "";
        } else if (TextUtils.isEmpty(custPhoneEnd)) {
            if (custPhone.length() > 4) {
                custPhoneEnd = custPhone.substring(custPhone.length() - 4, custPhone.length());
            } else {
                custPhoneEnd = custPhone;
            }
        }
        return custPhoneEnd;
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
     * Maps null and empty to "", so callers never receive null from this getter.
     */
    public String getPhoto() {
        if (TextUtils.isEmpty(photo))
            return "";
        return photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.reviewType);
        dest.writeString(this.unitId);
        dest.writeString(this.unitName);
        dest.writeString(this.custName);
        dest.writeString(this.custIdentity);
        dest.writeString(this.custSex);
        dest.writeString(this.custPhone);
        // The cached suffix sits between custPhone and system in the stream, and the constructor
        // reads it at the same slot.
        dest.writeString(this.custPhoneEnd);
        dest.writeString(this.system);
        dest.writeString(this.status);
        dest.writeString(this.userightunitId);
        dest.writeString(this.reviewTypeName);
        dest.writeString(this.photo);
    }

    public HouseMemberBean() {
    }

    protected HouseMemberBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.reviewType = in.readString();
        this.unitId = in.readString();
        this.unitName = in.readString();
        this.custName = in.readString();
        this.custIdentity = in.readString();
        this.custSex = in.readString();
        this.custPhone = in.readString();
        this.custPhoneEnd = in.readString();
        this.system = in.readString();
        this.status = in.readString();
        this.userightunitId = in.readString();
        this.reviewTypeName = in.readString();
        this.photo = in.readString();
    }
}
