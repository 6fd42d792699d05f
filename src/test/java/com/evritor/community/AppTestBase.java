package com.evritor.community;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.RequestQueue;
import com.evritor.community.app.MyApplication;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.launch.Phone;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.Utils;
import com.github.johnpersano.supertoasts.SuperToast;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.CoreEndpoints;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stub server, which the app reaches through -Doplus.server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.ensureStarted();
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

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
     * the splash logs in and opens home.
     */
    protected HomeActivity openApp() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
        Utils.saveAccountInfo(RuntimeEnvironment.getApplication(), CoreEndpoints.ACCOUNT, CoreEndpoints.PASSWORD);
        phone.startApp();
        return phone.waitFor(HomeActivity.class);
    }

    /** The text of the newest SuperToast the app shows (ToastUtil), or null. */
    protected static String superToast() {
        try {
            Class<?> manager = Class.forName("com.github.johnpersano.supertoasts.ManagerSuperToast");
            Method get = manager.getDeclaredMethod("getInstance");
            get.setAccessible(true);
            Field queue = manager.getDeclaredField("mQueue");
            queue.setAccessible(true);
            Object last = null;
            for (Object t : (Queue<?>) queue.get(get.invoke(null))) last = t;
            return last == null ? null : String.valueOf(last.getClass().getMethod("getText").invoke(last));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ends the test's screens, requests and loaded modules, as the end of the app's process would, so that none of them
     * is reached from the next test;
     * ARouter keeps the first test's Application: let the next test's Application initialise it again.
     */
    @After
    public void resetRouter() throws Exception {
        phone.end();
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (Throwable ignored) {
                // a screen that has ended already
            }
        }
        started.clear();
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        queue.cancelAll(request -> true);
        queue.stop();
        FunctionModel.getInstance().destroy();
        Field f = ARouter.class.getDeclaredField("hasInit");
        f.setAccessible(true);
        f.set(null, false);
    }

    /** Runs the main looper and its clock while the network answers, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Clicks as a person would: not within the app's double-click guard (500 ms of real time) of the previous click. */
    protected static void click(View view) throws InterruptedException {
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Logs the stub server's tenant in through the app's own LoginModel, as the log-in screen does. */
    protected static void login() throws InterruptedException {
        LoginModel.getInstance().login(CoreEndpoints.ACCOUNT, CoreEndpoints.PASSWORD, false);
        waitUntil(() -> LoginModel.getInstance().isLogin());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return launch(cls, intent).get();
    }

    /** Starts a screen and keeps it, to end it when the test ends. */
    protected static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent == null ? new Intent() : intent);
        started.add(controller);
        return controller.setup();
    }

    /** The next screen the app has started, waiting for it. */
    protected static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
