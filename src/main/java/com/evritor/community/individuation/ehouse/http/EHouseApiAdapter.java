/*
 * Both methods return the house server address from ConfigUtils with a slash appended, so they
 * build the same string.
 */
package com.evritor.community.individuation.ehouse.http;

import com.evritor.community.utils.ConfigUtils;

public class EHouseApiAdapter {
    public static String getDbCenterHost() {
        return ConfigUtils.SERVER_HOUSE + "/";
    }

    public static String getHttpsDbCenterHost() {
        return ConfigUtils.SERVER_HOUSE + "/";
    }
}
