package com.evritor.community.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.models.LoginModel;
import com.evritor.community.personal.BindEmailActivity;
import com.evritor.community.personal.ChangePasswordActivity;
import com.evritor.community.personal.ChangePhoneActivity;
import com.evritor.community.personal.ChangeSignatureActivity;
import com.evritor.community.personal.ChangeUserNameActivity;
import com.evritor.community.personal.PersonalDetailActivity;
import com.module.oplus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubserver.CoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen the "mine" tab opens: name, signature, phone, email, password, log-out. */
public class ProfileTest extends AccountTestBase {
    private final Map<String, Object> before = new java.util.HashMap<>();

    /** The tenant's profile as other tests expect it: put back what a test here changed. */
    @Before
    public void keepProfile() {
        before.putAll(me());
    }

    @After
    public void restoreProfile() {
        Map<String, Object> u = me();
        Object token = u.get("token");
        u.clear();
        u.putAll(before);
        if (token != null) u.put("token", token);
    }

    private Map<String, Object> me() {
        return server.where("user", "account", CoreEndpoints.ACCOUNT).get(0);
    }

    /** The profile screen as the mine tab starts it (with the profile it has loaded), after it has loaded. */
    private PersonalDetailActivity detail() throws Exception {
        login();
        Intent intent = new Intent().putExtra("key_personal_info", new RetPersonalInfo.PersonalInfo());
        PersonalDetailActivity a = start(PersonalDetailActivity.class, intent);
        TextView account = a.findViewById(R.id.tv_account_activity_personal_detail);
        waitUntil(() -> CoreEndpoints.ACCOUNT.contentEquals(account.getText()));
        return a;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Hands the finished child screen's answer back to the profile screen. */
    private static void giveBack(PersonalDetailActivity detail, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(detail).receiveResult(new Intent(detail, child.getClass()), Activity.RESULT_OK, shadowOf(child).getResultIntent());
    }

    @Test
    public void changeUserNameAndSignature() throws Exception {
        PersonalDetailActivity detail = detail();
        click(detail.findViewById(R.id.rl_user_name_activity_personal_detail));
        ChangeUserNameActivity name = next(ChangeUserNameActivity.class);
        type(name, R.id.et_activity_change_username, "New Name");
        click(name.findViewById(R.id.btn_save_name_activity_change_username));
        waitUntil(name::isFinishing);
        assertEquals("New Name", me().get("nickName"));
        giveBack(detail, name);
        assertEquals("New Name", ((TextView) detail.findViewById(R.id.tv_user_name_activity_personal_detail)).getText().toString());

        click(detail.findViewById(R.id.rl_signature_activity_personal_detail));
        ChangeSignatureActivity signature = next(ChangeSignatureActivity.class);
        type(signature, R.id.et_signature, "Hello park");
        click(signature.findViewById(R.id.btn_change_signature));
        waitUntil(signature::isFinishing);
        assertEquals("Hello park", me().get("personalitySignature"));
        giveBack(detail, signature);
        assertEquals("Hello park", ((TextView) detail.findViewById(R.id.tv_signature)).getText().toString());
    }

    @Test
    public void emptyUserNameIsNotSaved() throws Exception {
        PersonalDetailActivity detail = detail();
        click(detail.findViewById(R.id.rl_user_name_activity_personal_detail));
        ChangeUserNameActivity name = next(ChangeUserNameActivity.class);
        type(name, R.id.et_activity_change_username, "");
        assertFalse(name.findViewById(R.id.btn_save_name_activity_change_username).isEnabled());
    }

    @Test
    public void changePhoneWithSmsCode() throws Exception {
        String phone = "13900000011";
        PersonalDetailActivity detail = detail();
        click(detail.findViewById(R.id.rl_phone_activity_personal_detail));
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        type(change, R.id.et_phone_activity_change_phone, phone);
        click(change.findViewById(R.id.btn_getauth_activity_change_phone));
        waitUntil(() -> !server.where("sms", "account", phone).isEmpty());
        type(change, R.id.et_authcode_activity_change_phone, (String) server.where("sms", "account", phone).get(0).get("code"));
        click(change.findViewById(R.id.btn_confirm_activity_change_phone));
        waitUntil(change::isFinishing);
        assertEquals(phone, me().get("tel"));
        giveBack(detail, change);
        assertEquals(phone, ((TextView) detail.findViewById(R.id.tv_phone_activity_personal_detail)).getText().toString());
    }

    @Test
    public void bindPersonalAndCompanyEmail() throws Exception {
        PersonalDetailActivity detail = detail();
        click(detail.findViewById(R.id.rl_personal_mail_activity_personal_detail));
        BindEmailActivity personal = next(BindEmailActivity.class);
        type(personal, R.id.et_email_activity_bind_email, "me@example.com");
        click(personal.findViewById(R.id.btn_confirm_activity_bind_email));
        waitUntil(personal::isFinishing);
        assertEquals("me@example.com", me().get("pEmail"));
        giveBack(detail, personal);
        assertEquals("me@example.com", ((TextView) detail.findViewById(R.id.tv_personal_mail_activity_personal_detail)).getText().toString());

        click(detail.findViewById(R.id.rl_company_mail_activity_personal_detail));
        BindEmailActivity company = next(BindEmailActivity.class);
        type(company, R.id.et_email_activity_bind_email, "not-an-email");
        click(company.findViewById(R.id.btn_confirm_activity_bind_email));
        waitUntil(() -> toast("请输入正确的邮箱!"));
        type(company, R.id.et_email_activity_bind_email, "me@corp.example.com");
        click(company.findViewById(R.id.btn_confirm_activity_bind_email));
        waitUntil(company::isFinishing);
        assertEquals("me@corp.example.com", me().get("cEmail"));
    }

    @Test
    public void changePasswordChecksOldPassword() throws Exception {
        String phone = "13900000012";
        server.insert("user", "id", "u-change", "account", phone, "tel", phone, "userPwd", CoreEndpoints.md5("old123"),
                "userName", "Change", "nickName", "Change", "status", "0", "showPass", "0", "accType", "1", "projectList", List.of());
        LoginModel.getInstance().login(phone, "old123", false);
        waitUntil(() -> LoginModel.getInstance().isLogin());
        PersonalDetailActivity detail = start(PersonalDetailActivity.class,
                new Intent().putExtra("key_personal_info", new RetPersonalInfo.PersonalInfo()));
        click(detail.findViewById(R.id.rl_change_password));
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, R.id.et_old_password, "bad123");
        type(change, R.id.et_new_password, "new123");
        type(change, R.id.et_confirm_password, "new123");
        click(change.findViewById(R.id.btn_ok));
        waitUntil(() -> toast("旧密码错误！"));
        type(change, R.id.et_old_password, "old123");
        type(change, R.id.et_confirm_password, "new124");
        click(change.findViewById(R.id.btn_ok));
        waitUntil(() -> toast("密码两次输入不一致，请重新输入"));
        type(change, R.id.et_confirm_password, "new123");
        click(change.findViewById(R.id.btn_ok));
        waitUntil(change::isFinishing);
        assertEquals(CoreEndpoints.md5("new123"), server.where("user", "account", phone).get(0).get("userPwd"));
    }

    @Test
    public void logOutGoesBackToLogIn() throws Exception {
        PersonalDetailActivity detail = detail();
        click(detail.findViewById(R.id.tv_login_out_activity_personal_detail));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_confirm_quit_notice_dialog));
        Intent login = nextStarted();
        assertTrue(login.getBooleanExtra("key_login_out_by_self", false));
        assertFalse(LoginModel.getInstance().isLogin());
    }

    /** A small picture on disk, handed back as the album's answer. */
    static Intent picture() throws Exception {
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(img, "png", f);
        return new Intent().setData(android.net.Uri.fromFile(f));
    }

    @Test
    public void headImageIsUploadedAndSaved() throws Exception {
        PersonalDetailActivity detail = detail();
        int images = server.table("image").size();
        click(detail.findViewById(R.id.rl_headpic_activity_personal_detail));
        android.widget.ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.list_item);
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, picture());
        waitUntil(() -> !String.valueOf(me().getOrDefault("headPhoto", "")).isEmpty());
        String head = (String) me().get("headPhoto");
        assertTrue(head, head.endsWith(".jpg"));
        assertEquals(images + 1, server.table("image").size());
        assertTrue(String.valueOf(server.table("image").get(images).get("path")).endsWith(head));
    }
}
