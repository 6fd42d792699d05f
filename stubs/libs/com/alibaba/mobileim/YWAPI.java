// Stand-in for Alibaba IM SDK's YWAPI: no IM service here; hands out kits whose login fails.
package com.alibaba.mobileim;

import android.app.Application;

public final class YWAPI {
    public static void init(Application application, String appKey) {
    }

    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        return new YWIMKit();
    }
}
