// Stand-in for Alibaba IM SDK's EnvManager: always the online environment.
package com.alibaba.tcms.env;

import android.content.Context;

public final class EnvManager {
    private static final EnvManager INSTANCE = new EnvManager();

    public static EnvManager getInstance() {
        return INSTANCE;
    }

    public TcmsEnvType getCurrentEnvType(Context context) {
        return TcmsEnvType.ONLINE;
    }
}
