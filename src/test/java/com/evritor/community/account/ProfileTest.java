/*
 * Edits the tenant's profile through the app's screens and checks each change in the stub server's
 * user row that me() returns. A snapshot of that row is taken before each test and written back
 * after it, so profile changes do not carry into later tests. Most tests open the profile, change
 * one field in its own editor, wait to return to PersonalDetailActivity, then compare the shown
 * text with the stored value. Two of them first check the app's refusal messages, and others cover
 * the head picture, pass areas and logging out.
 */
package com.evritor.community.account;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.evritor.community.guide.GuideActivity1;
import com.evritor.community.models.LoginModel;
import com.evritor.community.personal.PersonalDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import stubserver.CoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile from the "mine" tab's header: name, signature, phone, e-mail, password, log out. */
public class ProfileTest extends AccountTestBase {
    /**
     * JUnit makes a new test object for each test, so this map only ever holds the current test's
     * snapshot.
     */
    private final Map<String, Object> before = new HashMap<>();

    /** The tenant's profile as the next test expects it. */
    @Before
    public void keepProfile() {
        before.putAll(me());
    }

    @After
    public void restoreProfile() {
        // putAll writes back every key that existed before but does not remove a key the test
        // added to the row, such as a head photo set by an upload.
        me().putAll(before);
    }

    @Test
    public void changeName() throws Exception {
        profile();
        phone.tap("姓名");
        phone.type("et_activity_change_username", "Lin Wei");
        phone.tap("保存");
        phone.waitFor(PersonalDetailActivity.class);
        phone.until(() -> phone.findText("Lin Wei") != null);
        assertEquals("Lin Wei", me().get("nickName"));
    }

    /** The colour that the middle of the head picture shows. */
    private int head(String id) {
        View v = phone.find(id);
        // Draws the view into a bitmap of its own size so the result is what the view actually
        // paints; a view not yet laid out has zero width or height, and createBitmap throws for
        // that.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // For a 100x80 view the pixel read is at (50, 40).
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /** The placeholder (blue) before the upload; the picked picture (black) after it, on the profile and on 我的. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headImageFromTheAlbumIsUploadedAndSaved() throws Exception {
        com.evritor.community.spaces.Album.install();
        profile();
        // The centre must show the placeholder's colour first, so the later black can only come
        // from the picked picture.
        phone.until(() -> head("iv_headpic_activity_personal_detail") == 0xFF6369EE);
        phone.tap(phone.find("rl_headpic_activity_personal_detail"));
        phone.tap("从相册选取");
        // getOrDefault treats a row with no headPhoto key as empty, so the poll waits until the
        // upload has stored a value.
        phone.until(() -> !String.valueOf(me().getOrDefault("headPhoto", "")).isEmpty());
        String head = (String) me().get("headPhoto");
        // The newest image row's path must end with the value saved as the head photo, which ties
        // the upload to the profile change.
        assertTrue(String.valueOf(server.table("image").get(server.table("image").size() - 1).get("path")).endsWith(head));
        phone.until(() -> head("iv_headpic_activity_personal_detail") == Color.BLACK);
        phone.tap(phone.find("img_back_action_bar_top"));
        // Back on the mine tab, its header picture must change too, not only the profile screen's.
        phone.until(() -> head("iv_headpic_fragment_personal") == Color.BLACK);
    }

    @Test
    public void changeSignature() throws Exception {
        profile();
        phone.tap("个性签名");
        phone.type("et_signature", "Coffee first");
        phone.tap("保存");
        phone.waitFor(PersonalDetailActivity.class);
        phone.until(() -> phone.findText("Coffee first") != null);
        assertEquals("Coffee first", me().get("personalitySignature"));
    }

    @Test
    public void changePhoneWithSmsCode() throws Exception {
        profile();
        phone.tap("手机号码");
        phone.type("et_phone_activity_change_phone", "13911112222");
        phone.tap("获取验证码");
        // The code is read from the server's sms row for the new number, so the typed value is
        // exactly what the server issued; get(0) fails if no code was recorded.
        phone.type("et_authcode_activity_change_phone", (String) server.where("sms", "account", "13911112222").get(0).get("code"));
        phone.tap("确定");
        phone.waitFor(PersonalDetailActivity.class);
        phone.until(() -> phone.findText("13911112222") != null);
        assertEquals("13911112222", me().get("tel"));
    }

    @Test
    public void bindEmailRefusesAWrongAddress() throws Exception {
        profile();
        phone.tap("企业邮箱");
        phone.type("et_email_activity_bind_email", "lin.wei");
        phone.tap("确定");
        // An address without a domain is refused and the screen stays open, so the same field is
        // retyped and submitted again.
        phone.until(() -> said("请输入正确的邮箱"));
        phone.type("et_email_activity_bind_email", "lin.wei@corp.example.com");
        phone.tap("确定");
        phone.waitFor(PersonalDetailActivity.class);
        phone.until(() -> phone.findText("lin.wei@corp.example.com") != null);
        assertEquals("lin.wei@corp.example.com", me().get("cEmail"));
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        profile();
        phone.tap("修改密码");
        phone.type("et_old_password", "654321");
        phone.type("et_new_password", "abc789");
        phone.type("et_confirm_password", "abc789");
        phone.tap("确定");
        // The checks run in order: a wrong old password is refused first, then a mismatched
        // confirmation with the right old password, and only the third submit saves.
        phone.until(() -> said("旧密码错误"));
        phone.type("et_old_password", CoreEndpoints.PASSWORD);
        phone.type("et_confirm_password", "abc788");
        phone.tap("确定");
        phone.until(() -> said("密码两次输入不一致"));
        phone.type("et_confirm_password", "abc789");
        phone.tap("确定");
        phone.waitFor(PersonalDetailActivity.class);
        // The server keeps the MD5 of the new password, computed here with the same helper.
        assertEquals(CoreEndpoints.md5("abc789"), me().get("userPwd"));
    }

    /** The park ends the tenant's only certificate; a pull down on her pass areas empties the list. */
    @Test
    public void aPullDownToNoPassAreasClearsTheirRows() throws Exception {
        certifiedAsStaff();
        profile();
        phone.tap("我的通行区域");
        phone.until(() -> phone.findText("员工") != null);
        // The certificate is removed on the server while the list still shows it, so only a reload
        // can drop the row.
        server.table("certificate").removeAll(server.where("certificate", "id", "cert1"));
        com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView list =
                (com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView) phone.find("listview_pull_to_refresh");
        // A negative drag pulls the list down to refresh; with no areas left the row must vanish
        // and the refresh must end rather than spin.
        phone.drag(list, -5);
        phone.until(() -> phone.findText("员工") == null);
        assertFalse(list.isRefreshing());
    }

    @Test
    public void logOutOpensTheGuide() throws Exception {
        profile();
        phone.tap("退出登录");
        phone.tap(phone.find("tv_confirm_quit_notice_dialog"));
        GuideActivity1 guide = phone.waitFor(GuideActivity1.class);
        // The guide screen receives the extra that marks the logout as the tenant's own, and the
        // login model no longer reports a login.
        assertTrue(guide.getIntent().getBooleanExtra("key_login_out_by_self", false));
        assertFalse(LoginModel.getInstance().isLogin());
    }
}
