// Stand-in for Alibaba IM SDK's YWPwdType: password kinds.
package com.alibaba.mobileim.login;

public enum YWPwdType {
    pwd
}
