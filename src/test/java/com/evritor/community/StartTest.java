package com.evritor.community;

import android.support.v4.view.ViewPager;

import com.evritor.community.guide.GuideActivity1;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.login.LoginActivity;
import com.evritor.community.utils.CacheUtils;
import com.module.oplus.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubserver.CoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's start: splash, permissions, update check, guide, log-in, home. */
public class StartTest extends AppTestBase {
    /** A first start: the splash asks for permissions, then the guide pages show and lead to the log-in. */
    private LoginActivity firstStartToLogin() {
        phone.startApp();
        assertNotNull("the splash asks for permissions", org.robolectric.Shadows.shadowOf(phone.top()).getLastRequestedPermission());
        phone.allow();
        GuideActivity1 guide = phone.waitFor(GuideActivity1.class);
        ViewPager pages = guide.findViewById(R.id.viewpager_activity_guide1);
        assertTrue(pages.getAdapter().getCount() > 1);
        phone.tap(phone.find("btn_login_activity_guide1"));
        return phone.waitFor(LoginActivity.class);
    }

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
        assertFalse(CacheUtils.getToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsErrorAndStaysOnLogin() {
        LoginActivity login = firstStartToLogin();
        logIn("wrong");
        phone.until(() -> phone.messages().contains("error: " + login.getString(R.string.error_account_info)));
        assertEquals(login, phone.top());
    }

    @Test
    public void cachedAccountLogsInAndHomeTabsSwitchPages() throws Exception {
        HomeActivity home = openApp();
        phone.tap("取消");
        ViewPager pager = home.findViewById(R.id.viewpager_activity_home1);
        phone.tap("我的");
        assertEquals(4, pager.getCurrentItem());
        phone.tap("首页");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogOnHome() throws Exception {
        Map<String, Object> latest = server.insert("version", "lastVersion", "9.9.9", "url", "", "updateList", List.of("更快"), "appFileSize", 12.5);
        try {
            openApp();
            phone.until(() -> phone.findText("最新版本:9.9.9") != null);
        } finally {
            server.table("version").remove(latest);
        }
    }
}
