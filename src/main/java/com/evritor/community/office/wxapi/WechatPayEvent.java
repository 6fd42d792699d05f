package com.evritor.community.office.wxapi;

/**
 * Posted when a WeChat payment comes back, paid or not.
 */
public class WechatPayEvent {
    private final boolean paySuccess;

    public WechatPayEvent(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
