/*
 * Starts the app with no cached account, dismisses the guide's prompt, and goes through
 * registration or a forgotten password using the code the stub server records in its sms table.
 * requestCode waits until that row exists before typing its code, so the app's request must reach
 * the server before the form continues. Passwords are checked on the server as the MD5 of the
 * typed value. The forgotten-password test writes the old hash back in a finally block, so later
 * tests can still log in with the usual password.
 */
package com.evritor.community.account;

import com.evritor.community.guide.GuideActivity1;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.login.LoginActivity;
import com.evritor.community.login.RegisterActivityNew;

import org.junit.Test;

import stubserver.CoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register and forgotten password from a fresh start (no cached account), with the SMS code the server sends. */
public class RegisterPasswordTest extends AccountTestBase {

    private GuideActivity1 freshStart() {
        phone.startApp();
        phone.allow();
        GuideActivity1 guide = phone.waitFor(GuideActivity1.class);
        // The prompt's button appears only after the guide opens, so it is polled before the tap.
        phone.until(() -> phone.findText("以后再说") != null);
        phone.tap("以后再说");
        return guide;
    }

    private void requestCode(String tel) {
        phone.type("ed_input_phone_number_fragment_input_phone", tel);
        phone.tap("获取验证码");
        // Waits until the server has recorded a code for this number; get(0) then takes the first
        // code recorded for it.
        phone.until(() -> !server.where("sms", "account", tel).isEmpty());
        phone.type("enter_auth_code", (String) server.where("sms", "account", tel).get(0).get("code"));
    }

    @Test
    public void registerWithTheSmsCodeLogsIn() throws Exception {
        freshStart();
        phone.tap("注册");
        phone.waitFor(RegisterActivityNew.class);
        // Opening the agreement page and going back must return to the register screen with the
        // form still usable.
        phone.tap(phone.find("tv_agreement_fragment_register_set_user"));
        phone.waitFor(com.evritor.community.login.AgreementActivity.class);
        phone.back();
        phone.waitFor(RegisterActivityNew.class);
        requestCode("13900000001");
        phone.type("ed_password_fragment_register_set_user", "abc123");
        phone.type("ed_confirm_password_fragment_register_set_user", "abc123");
        phone.tap(phone.find("btn_register_fragment_register_set_user"));
        phone.waitFor(HomeActivity.class);
        // The new user row is found by the typed number, and its password is stored as the MD5 of
        // abc123.
        assertEquals(CoreEndpoints.md5("abc123"), server.where("user", "account", "13900000001").get(0).get("userPwd"));
    }

    @Test
    public void registerRefusesAPhoneThatHasAnAccount() throws Exception {
        freshStart();
        phone.tap("注册");
        phone.waitFor(RegisterActivityNew.class);
        phone.type("ed_input_phone_number_fragment_input_phone", CoreEndpoints.ACCOUNT);
        phone.tap("获取验证码");
        // Asking for a code with the existing account's number is refused, and the app stays on
        // the register screen.
        phone.until(() -> said("手机号已注册"));
        assertTrue(phone.top() instanceof RegisterActivityNew);
    }

    @Test
    public void forgottenPasswordIsSetAgainWithTheSmsCode() throws Exception {
        // The current hash is kept so the finally block can restore it even when an assertion
        // fails.
        Object old = me().get("userPwd");
        try {
            freshStart();
            phone.tap("登录");
            phone.waitFor(LoginActivity.class);
            phone.tap("忘记密码");
            phone.waitFor(RegisterActivityNew.class);
            requestCode(CoreEndpoints.ACCOUNT);
            phone.type("ed_password_fragment_register_set_user", "new456");
            phone.type("ed_confirm_password_fragment_register_set_user", "new456");
            // The forgotten-password form submits through a different button id from registration,
            // though it fills the same password fields.
            phone.tap(phone.find("btn_register_fragment_register_input_pass_word"));
            phone.waitFor(HomeActivity.class);
            assertEquals(CoreEndpoints.md5("new456"), me().get("userPwd"));
        } finally {
            me().put("userPwd", old);
        }
    }
}
