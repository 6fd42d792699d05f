package com.evritor.community.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritor.community.AppTestBase;
import com.evritor.community.utils.ConfigUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

public class HomeProbeTest extends AppTestBase {
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        System.out.println("V " + ind + v.getClass().getSimpleName() + " " + id + t + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null ? " items=" + ((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount() : "") + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void probe() throws Exception {
        ShadowLog.stream = System.out;
        java.lang.reflect.Field f = ConfigUtils.class.getDeclaredField("isDebug");
        f.setAccessible(true);
        f.set(null, true);
        for (Map.Entry<String, StubServer.Handler> e : server.routes.entrySet()) {
            StubServer.Handler h = e.getValue();
            e.setValue(req -> { System.out.println("REQ " + req.path + " " + req.params); Object o = h.handle(req); System.out.println("ANS " + new com.google.gson.Gson().toJson(o)); return o; });
        }
        server.insert("module", "id", "m1", "code", "M01", "name", "首页", "hasModules", 0);
        server.insert("module", "id", "m2", "code", "M02", "name", "员工服务", "hasModules", 1, "modules", List.of(
                        Map.of("id", "m211", "code", "M040101", "name", "新闻", "showType", "1"),
                        Map.of("id", "m212", "code", "M0601", "name", "房屋", "showType", "2", "url", "http://127.0.0.1/house")));
        login();
        HomeActivity home = start(HomeActivity.class, new Intent());
        try { waitUntil(() -> false); } catch (AssertionError e) { }
        dump(home.getWindow().getDecorView(), "");
        for (Fragment fr : home.getSupportFragmentManager().getFragments()) { System.out.println("FRAG " + fr); if (fr.getView() != null) dump(fr.getView(), ""); }
    }
}
