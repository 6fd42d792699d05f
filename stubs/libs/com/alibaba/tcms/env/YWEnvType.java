// Stand-in for Alibaba IM SDK's YWEnvType: IM environments.
package com.alibaba.tcms.env;

public enum YWEnvType {
    ONLINE
}
