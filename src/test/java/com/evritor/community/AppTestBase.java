package com.evritor.community;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.RequestQueue;
import com.evritor.community.app.MyApplication;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.launch.Phone;
import com.evritor.community.meetingroom.MeetingRoomTimeActivity;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.utils.Utils;
import com.github.johnpersano.supertoasts.SuperToast;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.CoreEndpoints;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stub server, which the app reaches through -Doplus.server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Phone.Player.class, Phone.Back.class})
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.ensureStarted();
    }

    /** The person at the phone: taps, types and presses back on the app's screens as they open. */
    protected Phone phone;

    /**
     * A clean start for state that outlives a test in this JVM: screens of earlier tests stay on the EventBus, toasts
     * still queued would hold up the next ones, and
     * ButterKnife closes a static guard on each bound click and opens it again from a runnable posted to the main looper,
     * which Robolectric drops when a test ends: that would swallow the next test's first bound click.
     */
    @Before
    public void freshState() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        SuperToast.cancelAllSuperToasts();
        phone = new Phone();
    }

    /**
     * The tenant opens the app from its icon with the account that an earlier log-in saved, allowing what it asks for:
     * the splash logs in and opens home, where the tenant puts off the update notice.
     */
    protected HomeActivity openApp() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
        Utils.saveAccountInfo(RuntimeEnvironment.getApplication(), CoreEndpoints.ACCOUNT, CoreEndpoints.PASSWORD);
        phone.startApp();
        HomeActivity home = phone.waitFor(HomeActivity.class);
        putOffUpdate();
        return home;
    }

    /** Taps the update notice's 以后再说 (in the language the tenant chose), once home shows it. */
    protected void putOffUpdate() {
        phone.until(() -> phone.find("tv_delay") != null && phone.find("tv_delay").isShown());
        phone.tap(phone.find("tv_delay"));
    }

    /** The park's office has approved the tenant as staff of 蓝海贸易, whose rooms (1栋101, 1栋102) are the tenant's places. */
    protected void certifiedAsStaff() {
        server.insert("certificate", "id", "cert1", "objectType", "UIT002", "objectId", "u1", "custName", "Tenant", "custPhone", CoreEndpoints.ACCOUNT,
                "enterpriseId", "e2", "status", "3", "loseTime", "2099-01-01", "auditDesc", "");
    }

    /**
     * Ends the test's screens, requests and loaded modules, as the end of the app's process would, so that none of them
     * is reached from the next test;
     * ARouter keeps the first test's Application: let the next test's Application initialise it again.
     */
    @After
    public void resetRouter() throws Exception {
        phone.end();
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        queue.cancelAll(request -> true);
        queue.stop();
        FunctionModel.getInstance().destroy();
        Field f = ARouter.class.getDeclaredField("hasInit");
        f.setAccessible(true);
        f.set(null, false);
    }

    /** The page that the screen's web view loaded, fetched as the phone's browser does: served by the stub (oplus.server). */
    protected String loadedPage(Activity screen) throws Exception {
        WebView[] web = new WebView[1];
        phone.until(() -> (web[0] = webView(screen.getWindow().getDecorView())) != null && shadowOf(web[0]).getLastLoadedUrl() != null);
        String url = shadowOf(web[0]).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("oplus.server") + "/"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * 使用时间 on a meeting room's open time screen: its first free hour; from 19:00, when today has none left (the rooms are
     * let 8:00-20:00), tomorrow's, picked in the date picker.
     */
    protected void meetingRoomTime() throws Exception {
        phone.waitFor(MeetingRoomTimeActivity.class);
        if (java.time.LocalTime.now().getHour() >= 19) {
            phone.tap(phone.find("id_user_date"));
            java.time.LocalDate next = java.time.LocalDate.now().plusDays(1);
            DatePicker[] date = new DatePicker[1];
            find(phone.windows().get(0), DatePicker.class, date);
            date[0].updateDate(next.getYear(), next.getMonthValue() - 1, next.getDayOfMonth());
            phone.tap("确定");
        }
        phone.until(() -> phone.find("btn_submit").isEnabled());
        phone.tap(phone.find("btn_submit"));
    }

    /** The web view under root, or null. */
    protected static WebView webView(View root) {
        WebView[] web = new WebView[1];
        find(root, WebView.class, web);
        return web[0];
    }

    /** The first view of the class under root, into found[0]. */
    private static <T> void find(View root, Class<T> cls, T[] found) {
        if (found[0] == null && cls.isInstance(root)) found[0] = cls.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), cls, found);
    }
}
