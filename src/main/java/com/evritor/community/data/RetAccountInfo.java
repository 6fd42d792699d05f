/*
 * Wraps an account answer. RetBase supplies code and describe, logged under the tag "AccountInfo",
 * and AccountInfo carries the user id, system account, phone and two emails. The inner object is
 * set and read through the outer setter and getter, and stays null until set.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetAccountInfo extends RetBase {
    private AccountInfo mAccountInfo;

    public RetAccountInfo() {
        super("AccountInfo");
    }

    public void setAccountInfo(AccountInfo info) {
        mAccountInfo = info;
    }

    public AccountInfo getAccountInfo() {
        return mAccountInfo;
    }

    public static class AccountInfo implements Serializable {
        /**
         * userId can be set but has no getter; print is the only place that reads it.
         */
        private String userId, sysAccount, tel, pEmail, cEmail;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSysAccount() {
            return sysAccount;
        }

        public void setSysAccount(String sysAccount) {
            this.sysAccount = sysAccount;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getPEmail() {
            return pEmail;
        }

        public void setPEmail(String pEmail) {
            this.pEmail = pEmail;
        }

        public String getCEmail() {
            return cEmail;
        }

        public void setCEmail(String cEmail) {
            this.cEmail = cEmail;
        }

        /**
         * Logs all five fields, so null ones show as "null". RetAccountInfo does not override
         * print, so its own print never calls this.
         */
        public void print() {
            LogUtils.d("AccountInfo", "userId=" + userId + ", sysAccount=" + sysAccount + ", tel=" + tel + ", pEmail=" + pEmail + ", cEmail=" + cEmail);
        }
    }
}
