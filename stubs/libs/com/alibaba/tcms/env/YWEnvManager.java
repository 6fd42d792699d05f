// Stand-in for Alibaba IM SDK's YWEnvManager: always the online environment.
package com.alibaba.tcms.env;

import android.content.Context;

public final class YWEnvManager {
    public static YWEnvType getEnv(Context context) {
        return YWEnvType.ONLINE;
    }
}
