// Stand-in for Alibaba IM SDK's YWChannel: gives the system resources.
package com.alibaba.mobileim;

import android.content.res.Resources;

public final class YWChannel {
    public static Resources getResources() {
        return Resources.getSystem();
    }
}
