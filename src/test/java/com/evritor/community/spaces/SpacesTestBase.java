package com.evritor.community.spaces;

import android.app.Activity;

import com.evritor.community.AppTestBase;

/** The space tests' base: the tenant opens a space service from its entry under a home tab. */
public abstract class SpacesTestBase extends AppTestBase {

    /** Opens the app, taps the home tab and the service's entry the park lists there, and waits for its screen. */
    protected <T extends Activity> T service(String tab, String entry, Class<T> screen) throws Exception {
        openApp();
        if (phone.findText("身份认证") != null) phone.tap("取消");
        phone.tap(tab);
        phone.tap(entry);
        return phone.waitFor(screen);
    }
}
