/*
 * Defines the contract between the owner identity screen's view and its presenter. The presenter
 * receives name, phone and code edits, asks for an auth code and submits the request. It drives
 * the view through enable flags, a countdown display, dialogs and finish, and the enable toggles
 * let it lock the owner fields while a code is pending.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;

/**
 *提交
 *1.name
 *2.phone
 *3.authcode
 *4.修改名称手机号，清空验证码信息，验证码模块不可以点击
 *5.所有信息都不为空
 */
public interface HouseOwnerIdentityContract {

    interface View extends BaseView<Presenter> {
        void enableOwnerInfo(boolean enabled);//用户信息的可编辑性

        void enableAuthCode(boolean enabled);//验证码模块的可编辑性(发送按钮，验证码输入框)

        void enableBtnRequestAuthCode(boolean enabled);//是否可以点击获取验证码按钮

        void enableBtnSubmit(boolean enabled);

        /**
         * checkTime is in whole seconds; the presenter's timer sends the seconds left and then 0
         * when it finishes.
         */
        void showCountDown(int checkTime);

        void clearAuthcode();

        void showCallPhoneDialog(String title, String number);

        void showErrorDialog(String title);

        void finish();

    }

    /**
     *1.物业信息?
     *2.申请接口(name,phone)
     *3.提交接口（name,phone,authcode）
     *4.成功失败的操作
     */
    interface Presenter extends BasePresenter {

        void setName(String name);

        void setPhone(String phone);

        void setAuthcode(String name);

        void requestAuthcode(String phone);//获取验证码

        void submit(String authcode);

    }

}
