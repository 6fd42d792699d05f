// Stand-in for Alibaba IM SDK's TcmsEnvType: channel environments.
package com.alibaba.tcms.env;

public enum TcmsEnvType {
    ONLINE, PRE
}
