/*
 * Serializable record of a resident identity: holder, identity id and name, estate name, expiry,
 * status codes and a renewal review. Three text getters turn comma-separated values into one item
 * per line and write the converted text back into the field.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 业主身份管理
 */

public class PassAuthenticationModle implements Serializable {
    private static final long serialVersionUID = 3058004839384408510L;
    /**
     * The constant groups share values: RENEWAL and LEAVE are both 0, and EFFECTIVE, NOT_LEAVE and
     * UNAUDIT are all 1, so a constant only has meaning against the field it belongs to.
     */
    public static final int STATUS_RENEWAL = 0; //未续租
    public static final int STATUS_EFFECTIVE = 1; //待生效
    public static final int STATUS_AUDITING = 2; //审核中
    public static final int STATUS_AUDIT_PASS = 3; //审核通过
    public static final int STATUS_AUDIT_NOT_PASS = 4; //审核不通过
    public static final int STATUS_OUT_OF_DATE = 5; //到期
    public static final int STATUS_LEAVE = 0; //离租
    public static final int STATUS_NOT_LEAVE = 1; //未离租
    public static final int STATUS_LEAVE_UNKONW = -1; //未知
    public static final int STATUS_UNAUDIT = 1; //未审核

    private String identity;//身份 （业主名字）
    private String cid;//身份ID
    private String cname;//身份名字
    private String projectName;//小区名
    @Deprecated
    private String description;//身份名字
    private String loseTime;
    private String custIdentity;
    private int aStatus;
    private int lleave;//离租状态
    private int lstatus;
    private RenewalIdentificationModel cusReview;

    public String getProjectName() {
        // Null or empty gives "" and leaves the field unchanged.
        if (TextUtils.isEmpty(projectName)) {
            return "";
        }
        // The replacement is stored, so after the first call the field holds "A\nB" instead of
        // "A,B" and later reads return that; only the ASCII comma is replaced.
        if (projectName.contains(",")) {
            projectName = projectName.replace(",", "\n");
        }
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @Deprecated
    public String getDescription() {
        if (TextUtils.isEmpty(description)) {
            return "";
        }
        if (description.contains(",")) {
            description = description.replace(",", "\n");
        }
        return description;
    }

    @Deprecated
    public void setDescription(String description) {
        this.description = description;
    }

    public String getLoseTime() {
        return loseTime;
    }

    public void setLoseTime(String loseTime) {
        this.loseTime = loseTime;
    }

    public int getaStatus() {
        return aStatus;
    }

    public void setaStatus(int aStatus) {
        this.aStatus = aStatus;
    }

    @Deprecated
    public String getCustIdentity() {
        return custIdentity;
    }

    @Deprecated
    public void setCustIdentity(String custIdentity) {
        this.custIdentity = custIdentity;
    }

    public String getCid() {
        return cid;
    }

    /**
     * Same conversion as getProjectName, applied to cname; cid is returned unconverted.
     */
    public String getCname() {
        if (TextUtils.isEmpty(cname)) {
            return "";
        }
        if (cname.contains(",")) {
            cname = cname.replace(",", "\n");
        }
        return cname;
    }

    public int getLleave() {
        return lleave;
    }

    public int getLstatus() {
        return lstatus;
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * Returned as stored; may be null.
     */
    public RenewalIdentificationModel getCusReview() {
        return cusReview;
    }
}
