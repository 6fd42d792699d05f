// Stand-in for Alibaba IM SDK's YWLoginState: login states.
package com.alibaba.mobileim.login;

public enum YWLoginState {
    idle
}
