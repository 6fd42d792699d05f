package com.evritor.community.yunwang;

/**
 * IM global configuration bound by CustomSampleHelper; keeps the SDK's defaults.
 */
public class YWSDKGlobalConfigSample {
}
