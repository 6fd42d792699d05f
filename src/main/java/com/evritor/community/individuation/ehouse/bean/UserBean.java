/*
 * Holds a signed-in user's account, profile, contact, token and audit data, along with two nested
 * lists: projects and customer identities. It carries all of this through an Android Parcel.
 * writeToParcel and the protected constructor share one field order, with the project list in the
 * middle and the identity list last. Only tel, pEmail, nickName and projectList have setters, and
 * getId is the only getter that normalises its value.
 */
package com.evritor.community.individuation.ehouse.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class UserBean implements Parcelable {
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
    private String id;
    private String account;
    //昵称
    private String nickName;
    //用户名称
    private String userName;
    //个人姓名
    private String individualName;
    private String userPwd;
    //手机号码
    private String tel;
    //个人邮箱
    private String pEmail;
    //公司邮箱
    private String cEmail;
    //账户状态
    private String status;
    //令牌
    private String token;
    private String ticket;
    private String auditDesc;
    /**
     * Written with writeTypedList and read back through ProjectBean.CREATOR, so ProjectBean must
     * be Parcelable and keep its own field order in step.
     */
    private List<ProjectBean> projectList;
    private String privateVal;
    private String privateNum;
    //用户来源
    private String accType;
    private List<CustIdentityBean> custList;

    /**
     * Null or empty id comes back as "", while every other getter in this class may return null.
     */
    public String getId() {
        if (TextUtils.isEmpty(id))
            return "";
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getIndividualName() {
        return individualName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getTel() {
        return tel;
    }

    public String getpEmail() {
        return pEmail;
    }

    public String getcEmail() {
        return cEmail;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getTicket() {
        return ticket;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public List<ProjectBean> getProjectList() {
        return projectList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list appear here and in
     * the next writeToParcel.
     */
    public void setProjectList(List<ProjectBean> list) {
        projectList = list;
    }

    public String getPrivateVal() {
        return privateVal;
    }

    public String getPrivateNum() {
        return privateNum;
    }

    public String getAccType() {
        return accType;
    }

    public List<CustIdentityBean> getCustList() {
        return custList;
    }

    /**
     * Together with setpEmail, setNickName and setProjectList, this is one of the few mutators.
     * All other fields change only through the Parcel constructor.
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setpEmail(String pEmail) {
        this.pEmail = pEmail;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.account);
        dest.writeString(this.nickName);
        dest.writeString(this.userName);
        dest.writeString(this.individualName);
        dest.writeString(this.userPwd);
        dest.writeString(this.tel);
        dest.writeString(this.pEmail);
        dest.writeString(this.cEmail);
        dest.writeString(this.status);
        dest.writeString(this.token);
        dest.writeString(this.ticket);
        dest.writeString(this.auditDesc);
        // projectList sits between auditDesc and privateVal, and custList comes last. The
        // constructor reads both lists at the same positions through their CREATORs.
        dest.writeTypedList(this.projectList);
        dest.writeString(this.privateVal);
        dest.writeString(this.privateNum);
        dest.writeString(this.accType);
        dest.writeTypedList(this.custList);
    }

    public UserBean() {
    }

    /**
     * Reads follow writeToParcel's order exactly. Adding a field means inserting a write and a
     * read at matching positions; otherwise every later field is shifted by one.
     */
    protected UserBean(Parcel in) {
        this.id = in.readString();
        this.account = in.readString();
        this.nickName = in.readString();
        this.userName = in.readString();
        this.individualName = in.readString();
        this.userPwd = in.readString();
        this.tel = in.readString();
        this.pEmail = in.readString();
        this.cEmail = in.readString();
        this.status = in.readString();
        this.token = in.readString();
        this.ticket = in.readString();
        this.auditDesc = in.readString();
        this.projectList = in.createTypedArrayList(ProjectBean.CREATOR);
        this.privateVal = in.readString();
        this.privateNum = in.readString();
        this.accType = in.readString();
        this.custList = in.createTypedArrayList(CustIdentityBean.CREATOR);
    }
}
