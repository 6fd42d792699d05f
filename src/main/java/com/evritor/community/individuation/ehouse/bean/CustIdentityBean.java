/*
 * Holds a customer's audit status and identity string and carries both across Android Parcel
 * boundaries. CREATOR rebuilds an instance through the protected Parcel constructor, which reads
 * the two strings in the same order writeToParcel writes them.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustIdentityBean implements Parcelable {
    public static final Creator<CustIdentityBean> CREATOR = new Creator<CustIdentityBean>() {
        @Override
        public CustIdentityBean createFromParcel(Parcel source) {
            return new CustIdentityBean(source);
        }

        @Override
        public CustIdentityBean[] newArray(int size) {
            return new CustIdentityBean[size];
        }
    };
    private String auditStatus;
    private String custIdentity;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCustIdentity() {
        return custIdentity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auditStatus);
        dest.writeString(this.custIdentity);
    }

    public CustIdentityBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly: swapping these two lines would put the audit status
     * into custIdentity and the identity into auditStatus.
     */
    protected CustIdentityBean(Parcel in) {
        this.auditStatus = in.readString();
        this.custIdentity = in.readString();
    }
}
