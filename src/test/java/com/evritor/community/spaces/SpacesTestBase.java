package com.evritor.community.spaces;

import android.app.Activity;

import com.evritor.community.AppTestBase;

/** The space tests' base: the tenant opens a space service from the employee-service tab. */
public abstract class SpacesTestBase extends AppTestBase {

    /**
     * Opens the app, taps 员工服务 and the service's entry there, or, for one the tab doesn't hold, on its page of all
     * services (服务); waits for the service's screen.
     */
    protected <T extends Activity> T service(String entry, Class<T> screen) throws Exception {
        openApp();
        if (phone.findText("身份认证") != null) phone.tap("取消");
        phone.tap("员工服务");
        if (phone.findText(entry) == null) phone.tap("服务");
        phone.tap(entry);
        return phone.waitFor(screen);
    }
}
