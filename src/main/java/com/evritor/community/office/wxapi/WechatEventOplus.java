/*
 * Pay-result event that stores the success flag itself and returns it from isPaySuccess().
 */
package com.evritor.community.office.wxapi;

public class WechatEventOplus extends WechatPayEvent {

    private boolean paySuccess;

    public WechatEventOplus(boolean paySuccess) {
        super(paySuccess);
        this.paySuccess = paySuccess;
    }

    @Override
    public boolean isPaySuccess() {
        return paySuccess;
    }


}
