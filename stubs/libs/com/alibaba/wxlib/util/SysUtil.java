// Stand-in for Alibaba IM SDK's SysUtil: the flag it sets only matters to the real IM service.
package com.alibaba.wxlib.util;

public final class SysUtil {
    public static void setCnTaobaoInit(boolean init) {
    }
}
