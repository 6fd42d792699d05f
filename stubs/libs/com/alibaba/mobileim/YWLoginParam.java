// Stand-in for Alibaba IM SDK's YWLoginParam: login parameters, unused without an IM service.
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.YWPwdType;

public class YWLoginParam {
    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam();
    }

    public void setServerType(int type) {
    }

    public void setPwdType(YWPwdType type) {
    }
}
