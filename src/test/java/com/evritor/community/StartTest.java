package com.evritor.community;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evritor.community.guide.GuideActivity1;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.login.LoginActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubserver.CoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash, permissions, update check, guide, log-in, home. */
public class StartTest extends AppTestBase {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.CAMERA};

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    private LoginActivity openLogin() throws Exception {
        start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent guide = nextStarted();
        assertEquals(GuideActivity1.class.getName(), guide.getComponent().getClassName());
        GuideActivity1 guideActivity = start(GuideActivity1.class, guide);
        click(guideActivity.findViewById(R.id.btn_login_activity_guide1));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return start(LoginActivity.class, login);
    }

    private static void type(LoginActivity login, String account, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.ed_account_activity_login)).setText(account);
        ((EditText) login.findViewById(R.id.ed_password_activity_login)).setText(password);
        click(login.findViewById(R.id.btn_login));
    }

    @Test
    public void firstStartGoesThroughGuideAndLogsInToHome() throws Exception {
        LoginActivity login = openLogin();
        type(login, CoreEndpoints.ACCOUNT, CoreEndpoints.PASSWORD);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(CacheUtils.getToken().isEmpty());
        assertEquals(CoreEndpoints.ACCOUNT, Utils.getAccountInfo(login)[0]);
        start(HomeActivity.class, home);
    }

    @Test
    public void wrongPasswordShowsErrorAndStaysOnLogin() throws Exception {
        LoginActivity login = openLogin();
        type(login, CoreEndpoints.ACCOUNT, "wrong");
        EditText password = login.findViewById(R.id.ed_password_activity_login);
        waitUntil(() -> password.getError() != null);
        assertEquals(login.getString(R.string.error_account_info), password.getError().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void cachedAccountLogsInAutomatically() throws Exception {
        Utils.saveAccountInfo(RuntimeEnvironment.getApplication(), CoreEndpoints.ACCOUNT, CoreEndpoints.PASSWORD);
        start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void updateCheckRecordsNewerVersion() throws Exception {
        Map<String, Object> latest = server.insert("version", "lastVersion", "9.9.9", "url", "", "updateList", java.util.List.of());
        try {
            start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
            waitUntil(() -> PreferencesUtils.getCheckUpdateCompleted(RuntimeEnvironment.getApplication()));
            assertTrue(PreferencesUtils.getIsNeedUpdate(RuntimeEnvironment.getApplication()));
            assertEquals("9.9.9", PreferencesUtils.getLatestVersionnumber(RuntimeEnvironment.getApplication()));
        } finally {
            server.table("version").remove(latest);
        }
    }

    @Test
    public void homeTabsSwitchPages() throws Exception {
        login();
        HomeActivity home = start(HomeActivity.class, null);
        ViewPager pager = home.findViewById(R.id.viewpager_activity_home1);
        ViewGroup tabs = home.findViewById(R.id.indicator_activity_home1);
        waitUntil(() -> pager.getAdapter() != null && tabs.getChildCount() == 5);
        assertEquals("我的", pager.getAdapter().getPageTitle(4));
        click(tabs.getChildAt(4));
        assertEquals(4, pager.getCurrentItem());
        click(tabs.getChildAt(0));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void withoutPermissionsTheSplashAsksForThem() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(shadowOf(main).getLastRequestedPermission() != null);
    }
}
