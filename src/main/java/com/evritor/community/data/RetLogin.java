/*
 * Models the result of a login: RetLogin extends RetBase and wraps one LoginInfo, which holds
 * account fields as strings plus lists of ProjectInfo, CustIdentity and SubjectBean entries. Each
 * ProjectInfo in turn lists OtherUnitIdsBean entries. Three getters in LoginInfo replace missing
 * values with defaults, so nickname, status and token are never returned as null. RetLogin.print()
 * runs the base print, then LoginInfo.print(), which logs fields, masks the credential fields and
 * calls print() on each project; clear() only drops the reference to the LoginInfo.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetLogin extends RetBase {
    /**
     * Used both as the base-class tag and as the log tag of RetLogin.print(); LoginInfo declares
     * its own TAG with the same text, so all login lines share one tag.
     */
    private static final String TAG = "Login";

    public static class ProjectInfo {
        /**
         * Shadows the outer TAG, so project lines are logged under "Project"; it is also the first
         * entry in toString().
         */
        private final String TAG = "Project";

        private String id;
        private String projectCode;
        private String projectName;
        private String regionCode;
        private List<OtherUnitIdsBean> otherUnitIds;

        public ProjectInfo() {
        }

        @Override
        public String toString() {
            // Concatenates every field; otherUnitIds is rendered through the list's toString,
            // which calls OtherUnitIdsBean.toString for each element, or appears as "null" when
            // the list is absent.
            return "ProjectInfo{" +
                    "TAG='" + TAG + '\'' +
                    ", id='" + id + '\'' +
                    ", projectCode='" + projectCode + '\'' +
                    ", projectName='" + projectName + '\'' +
                    ", regionCode='" + regionCode + '\'' +
                    ", otherUnitIds=" + otherUnitIds +
                    '}';
        }

        public List<OtherUnitIdsBean> getOtherUnitIds() {
            return otherUnitIds;
        }

        public void setOtherUnitIds(List<OtherUnitIdsBean> otherUnitIds) {
            this.otherUnitIds = otherUnitIds;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectName() {
            return projectName;
        }

        /**
         * Writes id, projectCode and projectName; LoginInfo.print() calls this once per project.
         */
        public void print() {
            LogUtils.d(TAG, "info" + ":id=" + id);
            LogUtils.d(TAG, "    " + ":projectCode=" + projectCode);
            LogUtils.d(TAG, "    " + ":projectName=" + projectName);
        }
    }


    /**
     * One entry of ProjectInfo.otherUnitIds, made of two strings, otherUnitId and unitName.
     */
    public static class OtherUnitIdsBean {
        private String otherUnitId;
        private String unitName;

        public String getOtherUnitId() {
            return otherUnitId;
        }

        public void setOtherUnitId(String otherUnitId) {
            this.otherUnitId = otherUnitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        @Override
        public String toString() {
            return "OtherUnitIdsBean{" +
                    "otherUnitId='" + otherUnitId + '\'' +
                    ", unitName='" + unitName + '\'' +
                    '}';
        }
    }

    /**
     * Three plain string fields with getters and setters and no checks; LoginInfo keeps a list of
     * these in custList.
     */
    public static class CustIdentity {
        private String projectSfid;
        private String auditStatus;
        private String custIdentity;

        public String getProjectSfid() {
            return projectSfid;
        }

        public void setProjectSfid(String projectSfid) {
            this.projectSfid = projectSfid;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCustIdentity() {
            return custIdentity;
        }

        public void setCustIdentity(String custIdentity) {
            this.custIdentity = custIdentity;
        }
    }

    /**
     * Fields are filled one by one through setters with no checks, so any of them may be null
     * apart from what the three defaulting getters below hide.
     */
    public static class LoginInfo {
        private final String TAG = "Login";

        private String id;
        private String account;

        private String privateVal;
        private String privateNum;

        private String nickName;
        private String userName;
        private String individualName;
        private String userPwd;
        private String tel;
        private String pEmail;
        private String cEmail;
        private String status;
        private String token;
        private String ticket;
        private String auditDesc;
        /**
         * Reached through setProject and getProject rather than accessors named after the field.
         */
        private List<ProjectInfo> projectList;
        private String accType;
        private String showPass;
        private String isOpenFace;
        private String commonFlag;//社会化是否注册0：否 1：是

        public LoginInfo() {
        }

        @Override
        public String toString() {
            // Reads the raw fields, not the getters, so a null nickName, status or token appears
            // here as "null" rather than as its getter default.
            return "LoginInfo{" +
                    "TAG='" + TAG + '\'' +
                    ", id='" + id + '\'' +
                    ", account='" + account + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", userName='" + userName + '\'' +
                    ", individualName='" + individualName + '\'' +
                    ", userPwd='" + userPwd + '\'' +
                    ", tel='" + tel + '\'' +
                    ", pEmail='" + pEmail + '\'' +
                    ", cEmail='" + cEmail + '\'' +
                    ", status='" + status + '\'' +
                    ", token='" + token + '\'' +
                    ", ticket='" + ticket + '\'' +
                    ", auditDesc='" + auditDesc + '\'' +
                    ", projectList=" + projectList +
                    ", privateVal='" + privateVal + '\'' +
                    ", privateNum='" + privateNum + '\'' +
                    ", accType='" + accType + '\'' +
                    ", showPass='" + showPass + '\'' +
                    ", custList=" + custList  +
                    ", commonFlag='" + commonFlag + '\'' +
                    '}';
        }

        public String getCommonFlag() {
            return commonFlag;
        }

        public void setCommonFlag(String commonFlag) {
            this.commonFlag = commonFlag;
        }

        /**
         * Declared after toString(), which still reads it; in Java the position of a field doesn't
         * limit which methods can use it.
         */
        private List<CustIdentity> custList;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccount() {
            return account;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getNickName() {
            // A null nickname comes back as an empty string, so callers can use the result without
            // a null check; an empty string stays empty.
            if (nickName == null) {
                return "";
            }
            return nickName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public String getIndividualName() {
            return individualName;
        }

        public void setIndividualName(String individualName) {
            this.individualName = individualName;
        }

        public void setUserPwd(String userPwd) {
            this.userPwd = userPwd;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTel() {
            return tel;
        }

        public void setPEmail(String pEmail) {
            this.pEmail = pEmail;
        }

        public String getPEmail() {
            return pEmail;
        }

        public void setCEmail(String cEmail) {
            this.cEmail = cEmail;
        }

        public String getCEmail() {
            return cEmail;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            // TextUtils.isEmpty treats both null and "" as empty, so either yields "0"; e.g.
            // status "" gives "0", while status "2" gives "2".
            if (TextUtils.isEmpty(status)) {
                return "0";
            }
            return status;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            // A null or empty token is logged as an error with an empty tag and returned as "", so
            // this getter never returns null.
            if (TextUtils.isEmpty(token)) {
                LogUtils.e("", "token is null!");
                return "";
            }
            return token;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public String getTicket() {
            return ticket;
        }

        public void setAuditDesc(String auditDesc) {
            this.auditDesc = auditDesc;
        }

        public String getAuditDesc() {
            return auditDesc;
        }

        public void setProject(List<ProjectInfo> list) {
            // Stores the caller's list as is; getProject returns that same object, so changes
            // through either reference are shared.
            projectList = list;
        }

        public List<ProjectInfo> getProject() {
            return projectList;
        }

        public List<CustIdentity> getCustList() {
            return custList;
        }

        public void setCustList(List<CustIdentity> custList) {
            this.custList = custList;
        }

        public String getPrivateVal() {
            return privateVal;
        }

        public void setPrivateVal(String privateVal) {
            this.privateVal = privateVal;
        }

        public String getPrivateNum() {
            return privateNum;
        }

        public void setPrivateNum(String privateNum) {
            this.privateNum = privateNum;
        }

        public String getAccType() {
            return accType;
        }

        public void setAccType(String accType) {
            this.accType = accType;
        }

        public String getShowPass() {
            return showPass;
        }

        public void setShowPass(String showPass) {
            this.showPass = showPass;
        }

        public String getIsOpenFace() {
            return isOpenFace;
        }

        public void setIsOpenFace(String isOpenFace) {
            this.isOpenFace = isOpenFace;
        }

        public void print() {
            LogUtils.d(TAG, "info" + ":id=" + id);
            LogUtils.d(TAG, "    " + ":account=" + account);
            LogUtils.d(TAG, "    " + ":nickName=" + nickName);
            LogUtils.d(TAG, "    " + ":userName=" + userName);
            // credentials are masked so they never reach the log
            LogUtils.d(TAG, "    " + ":userPwd=" + (userPwd == null ? null : "***"));
            LogUtils.d(TAG, "    " + ":tel=" + tel);
            LogUtils.d(TAG, "    " + ":pEmail=" + pEmail);
            LogUtils.d(TAG, "    " + ":cEmail=" + cEmail);
            LogUtils.d(TAG, "    " + ":status=" + status);
            // Same masking rule as userPwd: a null value prints as "null" and any other value,
            // even "", prints as "***".
            LogUtils.d(TAG, "    " + ":token=" + (token == null ? null : "***"));
            LogUtils.d(TAG, "    " + ":ticket=" + (ticket == null ? null : "***"));
            LogUtils.d(TAG, "    " + ":auditDesc=" + auditDesc);
            LogUtils.d(TAG, "    " + ":privateVal=" + privateVal);
            LogUtils.d(TAG, "    " + ":privateNum=" + privateNum);
            LogUtils.d(TAG, "    " + ":accType=" + accType);
            LogUtils.d(TAG, "    " + ":showPass=" + showPass);
            // A null project list is reported as "project:null"; otherwise the size line comes
            // before one block per project, logged under the "Project" tag.
            if (projectList == null) {
                LogUtils.d(TAG, "project:null");
            } else {
                LogUtils.d(TAG, "project:size=" + projectList.size());
                for (int n = 0; n < projectList.size(); n++) {
                    projectList.get(n).print();
                }
            }
        }


        private List<SubjectBean> subjectList;

        public List<SubjectBean> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectBean> subjectList) {
            this.subjectList = subjectList;
        }

        /**
         * Its fields have no access modifier, so other classes in com.evritor.community.data can
         * read and write them directly without the accessors.
         */
        public static class SubjectBean {
            String subjectId;
            String subjectName;

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }



    }

    /**
     * Null until setLoginInfo is called and again after clear(); print() checks for it.
     */
    private LoginInfo loginInfo;

    public RetLogin() {
        super(TAG);
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    @Override
    public void print() {
        super.print();
        // A missing LoginInfo is logged as "data:null" and ends the method before any login fields
        // are touched.
        if (loginInfo == null) {
            LogUtils.d(TAG, "data:null");
            return;
        }
        loginInfo.print();
    }

    @Override
    public void clear() {
        // Drops only the reference; the LoginInfo and its lists are left unchanged for any other
        // holder.
        loginInfo = null;
    }
}
