/*
 * A project id and name that can travel in a Parcel. writeToParcel and the Parcel constructor must
 * keep the same field order, id first and then name.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectBean implements Parcelable {
    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel source) {
            return new ProjectBean(source);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };
    private String projectId;
    private String projectName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
    }

    /**
     * This is the sole constructor, so every instance is read from a Parcel.
     */
    protected ProjectBean(Parcel in) {
        this.projectId = in.readString();
        this.projectName = in.readString();
    }
}
