package com.evritor.community.account;

import android.content.Intent;
import android.widget.EditText;

import com.evritor.community.home.HomeActivity;
import com.evritor.community.login.LoginActivity;
import com.evritor.community.login.RegisterActivityNew;
import com.evritor.community.models.LoginModel;
import com.module.oplus.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubserver.CoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register with an SMS code and find a forgotten password, both from the log-in screen. */
public class RegisterPasswordTest extends AccountTestBase {

    private RegisterActivityNew open(int buttonId) throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(buttonId));
        Intent next = nextStarted();
        assertEquals(RegisterActivityNew.class.getName(), next.getComponent().getClassName());
        return start(RegisterActivityNew.class, next);
    }

    private static void type(RegisterActivityNew a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for the code and waits until the server has sent it; returns the code. */
    private String requestCode(RegisterActivityNew a, String phone) throws Exception {
        server.table("sms").removeIf(r -> phone.equals(r.get("account")));
        type(a, R.id.ed_input_phone_number_fragment_input_phone, phone);
        click(a.findViewById(R.id.btn_getauth_fragment_input_phone));
        waitUntil(() -> !server.where("sms", "account", phone).isEmpty());
        return (String) server.where("sms", "account", phone).get(0).get("code");
    }

    private static void typePasswords(RegisterActivityNew a, String code, String password, String confirm) {
        type(a, R.id.enter_auth_code, code);
        type(a, R.id.ed_password_fragment_register_set_user, password);
        type(a, R.id.ed_confirm_password_fragment_register_set_user, confirm);
    }

    @Test
    public void registerWithSmsCodeStoresUserAndLogsIn() throws Exception {
        String phone = "13900000001";
        RegisterActivityNew a = open(R.id.btn_regist_activity_guide1);
        String code = requestCode(a, phone);
        typePasswords(a, code, "abc123", "abc123");
        click(a.findViewById(R.id.btn_register_fragment_register_set_user));
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        List<Map<String, Object>> users = server.where("user", "account", phone);
        assertEquals(1, users.size());
        assertEquals(CoreEndpoints.md5("abc123"), users.get(0).get("userPwd"));
        assertTrue(LoginModel.getInstance().isLogin());
    }

    @Test
    public void registerRefusesKnownPhoneWrongCodeAndUnequalPasswords() throws Exception {
        RegisterActivityNew a = open(R.id.btn_regist_activity_guide1);
        type(a, R.id.ed_input_phone_number_fragment_input_phone, CoreEndpoints.ACCOUNT);
        click(a.findViewById(R.id.btn_getauth_fragment_input_phone));
        waitUntil(() -> toast("手机号已注册"));

        String phone = "13900000002";
        String code = requestCode(a, phone);
        typePasswords(a, code.equals("000000") ? "111111" : "000000", "abc123", "abc123");
        click(a.findViewById(R.id.btn_register_fragment_register_set_user));
        waitUntil(() -> toast("验证码错误,请重新输入"));

        typePasswords(a, code, "abc123", "abc124");
        click(a.findViewById(R.id.btn_register_fragment_register_set_user));
        EditText confirm = a.findViewById(R.id.ed_confirm_password_fragment_register_set_user);
        waitUntil(() -> confirm.getError() != null);
        assertTrue(server.where("user", "account", phone).isEmpty());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCodeAndLogsIn() throws Exception {
        String phone = "13900000003";
        server.insert("user", "id", "u-forget", "account", phone, "tel", phone, "userPwd", CoreEndpoints.md5("old123"),
                "userName", "Forget", "nickName", "Forget", "status", "0", "showPass", "0", "accType", "1", "projectList", List.of());
        RegisterActivityNew a = open(R.id.tv_forgetpwd_activity_login);
        String code = requestCode(a, phone);
        typePasswords(a, code, "new123", "new123");
        click(a.findViewById(R.id.btn_register_fragment_register_input_pass_word));
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(CoreEndpoints.md5("new123"), server.where("user", "account", phone).get(0).get("userPwd"));
    }

    @Test
    public void forgottenPasswordForUnknownPhoneSendsNoCode() throws Exception {
        RegisterActivityNew a = open(R.id.tv_forgetpwd_activity_login);
        type(a, R.id.ed_input_phone_number_fragment_input_phone, "13900000009");
        click(a.findViewById(R.id.btn_getauth_fragment_input_phone));
        waitUntil(() -> toast("用户不存在!"));
        assertFalse(server.where("sms", "account", "13900000009").size() > 0);
    }
}
