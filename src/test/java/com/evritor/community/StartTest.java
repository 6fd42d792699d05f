/*
 * Drives the app through Robolectric with the phone helper against the stub server.
 * firstStartToLogin takes a first start through the permission request, update notice and guide to
 * LoginActivity, and logIn then fills in and submits the form there. Tests that begin with a saved
 * account use openApp instead, which also puts off the update notice.
 */
package com.evritor.community;

import android.support.v4.view.ViewPager;

import com.evritor.community.guide.GuideActivity1;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.login.LoginActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.module.oplus.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.CoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start: splash, permissions, update notice, guide, log-in, home. */
public class StartTest extends AppTestBase {
    /**
     * A first start: the splash asks for permissions, then the guide pages show with the notice of the server's newer
     * version and its changes; put off, the guide leads to the log-in.
     */
    private LoginActivity firstStartToLogin() {
        phone.startApp();
        // Checked while the splash's permission request is still pending, before allow answers it.
        assertNotNull("the splash asks for permissions", org.robolectric.Shadows.shadowOf(phone.top()).getLastRequestedPermission());
        phone.allow();
        GuideActivity1 guide = phone.waitFor(GuideActivity1.class);
        // Waits because the notice appears only after the version check gets its reply.
        phone.until(() -> phone.findText("最新版本:1.1.0") != null);
        assertNotNull(phone.findText("1. 通行码刷新更快"));
        phone.tap("以后再说");
        // After the notice is put off, none of its version text remains on screen.
        assertNull(phone.findText("最新版本"));
        ViewPager pages = guide.findViewById(R.id.viewpager_activity_guide1);
        // The guide must offer more than one page to swipe through.
        assertTrue(pages.getAdapter().getCount() > 1);
        phone.tap(phone.find("btn_login_activity_guide1"));
        return phone.waitFor(LoginActivity.class);
    }

    /**
     * Types the shared test account and the given password, then submits.
     */
    private void logIn(String password) {
        phone.type("ed_account_activity_login", CoreEndpoints.ACCOUNT);
        phone.type("ed_password_activity_login", password);
        phone.tap(phone.find("btn_login"));
    }

    @Test
    public void firstStartAsksPermissionsShowsGuideAndLogsInToHome() {
        firstStartToLogin();
        logIn(CoreEndpoints.PASSWORD);
        phone.waitFor(HomeActivity.class);
        // A non-empty token shows that the log-in succeeded and was stored.
        assertFalse(CacheUtils.getToken().isEmpty());
        String[] cached = LoginCacheUtil.loadLoginAccount(RuntimeEnvironment.getApplication());
        assertEquals(CoreEndpoints.ACCOUNT, cached[0]);
        // Index 0 of the cache is the account and index 1 the password, which must be an empty
        // string.
        assertEquals("the log-in cache keeps no password", "", cached[1]);
    }

    @Test
    public void wrongPasswordShowsErrorAndStaysOnLogin() {
        LoginActivity login = firstStartToLogin();
        logIn("wrong");
        // The phone records the error with an "error: " prefix, matched here against the app's own
        // error string.
        phone.until(() -> phone.messages().contains("error: " + login.getString(R.string.error_account_info)));
        // The log-in screen is still on top, so the failed log-in opened no other screen.
        assertEquals(login, phone.top());
    }

    @Test
    public void cachedAccountLogsInAndHomeTabsSwitchPages() throws Exception {
        HomeActivity home = openApp();
        // Dismisses the dialog the home screen opens, using its 取消 button, before the tabs are
        // tapped.
        phone.tap("取消");
        ViewPager pager = home.findViewById(R.id.viewpager_activity_home1);
        phone.tap("我的");
        // 我的 is page 4 and 首页 is page 0 of the home ViewPager.
        assertEquals(4, pager.getCurrentItem());
        phone.tap("首页");
        assertEquals(0, pager.getCurrentItem());
    }

    /** An earlier start stored the server's newer version, named with a text part: the splash still logs in to home. */
    @Test
    public void storedLatestVersionWithTextStillStarts() throws Exception {
        // The stored version has a non-numeric suffix and comes with an update code; both are
        // saved before the start, and the splash must still reach home.
        PreferencesUtils.putLatestVersionNumber(RuntimeEnvironment.getApplication(), "1.1.0-beta");
        PreferencesUtils.putLatestUpdateCode(RuntimeEnvironment.getApplication(), "002");
        openApp();
    }
}
