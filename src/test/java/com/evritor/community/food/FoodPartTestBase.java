package com.evritor.community.food;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evritor.community.AppTestBase;

import static org.junit.Assert.assertTrue;

/** The food part's tests: the tenant opens a service from the 生活+ page of 员工服务, or an entry of 我的. */
public abstract class FoodPartTestBase extends AppTestBase {

    /** Opens the app, the 生活+ page of the employee-service tab and the service's entry there; waits for its screen. */
    protected <T extends Activity> T service(String entry, Class<T> screen) throws Exception {
        home();
        phone.tap("员工服务");
        phone.tap("生活+");
        phone.until(() -> phone.findText(entry) != null);
        phone.tap(entry);
        return phone.waitFor(screen);
    }

    /** Opens the app and the 我的 tab's entry; waits for its screen. */
    protected <T extends Activity> T mine(String entry, Class<T> screen) throws Exception {
        home();
        phone.tap("我的");
        phone.tap(entry);
        return phone.waitFor(screen);
    }

    /** Opens the app at its home screen. */
    protected void home() throws Exception {
        openApp();
        if (phone.findText("身份认证") != null) phone.tap("取消");
    }

    /** The park's push arrives with this payload; the tenant taps its notification. */
    protected void notification(String payload) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        assertTrue(com.igexin.sdk.PushManager.getInstance().deliver(app, new com.igexin.sdk.message.GTTransmitMessage("app", "t1",
                "m1", payload.getBytes("UTF-8"), app.getPackageName(), "c1")));
        java.util.List<android.app.Notification> shown = org.robolectric.Shadows.shadowOf((android.app.NotificationManager)
                app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
        shown.get(shown.size() - 1).contentIntent.send();
    }

    /** Taps the number keys of the pay code keyboard shown, one per digit. */
    protected void keys(String digits) {
        for (char c : digits.toCharArray()) phone.tap(key((ViewGroup) phone.find("decode_keybord"), String.valueOf(c)));
    }

    private static View key(ViewGroup keyboard, String text) {
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            View v = keyboard.getChildAt(i);
            View k = v instanceof ViewGroup ? key((ViewGroup) v, text) : v instanceof Button && text.equals(((Button) v).getText().toString()) ? v : null;
            if (k != null) return k;
        }
        return null;
    }
}
