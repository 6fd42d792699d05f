package com.evritor.community.yunwang;

/**
 * IM notification customisation bound by CustomSampleHelper; keeps the SDK's defaults, so there is nothing to set up.
 */
public class NotificationInitSampleHelper {
    public static void init() {
    }
}
