package com.evritor.community.home;

import android.view.View;
import android.view.ViewGroup;

import com.evritor.community.AppTestBase;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tenant opens the app to its home tabs, declining the certification prompt when it shows. */
public abstract class HomeTestBase extends AppTestBase {
    protected HomeActivity home() throws Exception {
        HomeActivity home = openApp();
        phone.settle();
        if (phone.windows().size() > 1 && phone.findText("取消") != null) phone.tap("取消");
        return home;
    }

    /** Opens a service of the employee-service tab. */
    protected void service(String name) throws Exception {
        home();
        phone.tap("员工服务");
        phone.tap(name);
    }

    /** The page that the screen's web view loaded, fetched as the phone's browser does: served by the stub (oplus.server). */
    protected String loadedPage(android.app.Activity screen) throws Exception {
        BridgeWebView[] web = new BridgeWebView[1];
        phone.until(() -> (web[0] = webView(screen.getWindow().getDecorView())) != null && shadowOf(web[0]).getLastLoadedUrl() != null);
        String url = shadowOf(web[0]).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("oplus.server") + "/"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The web view under root, or null. */
    static BridgeWebView webView(View root) {
        if (root instanceof BridgeWebView) return (BridgeWebView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            BridgeWebView v = webView(((ViewGroup) root).getChildAt(i));
            if (v != null) return v;
        }
        return null;
    }
}
