/*
 * Registers three custom classes with the IM SDK's AdviceBinder, each tied to a pointcut: the chat
 * page UI, the notification bar and the global SDK configuration.
 */
package com.evritor.community.yunwang;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

/**
 * 绑定聊天界面、通知栏和全局配置的定制类
 */
public class CustomSampleHelper {

    private static String TAG = CustomSampleHelper.class.getSimpleName();

    public static void initCustom() {
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, CustomUIHelper.class);
        AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, NotificationInitSampleHelper.class);

        AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, YWSDKGlobalConfigSample.class);
    }
}
