// Stand-in for Alibaba IM SDK's PointCutEnum: customisation points.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    CHATTING_FRAGMENT_UI_POINTCUT, NOTIFICATION_POINTCUT, YWSDK_GLOBAL_CONFIG_POINTCUT
}
