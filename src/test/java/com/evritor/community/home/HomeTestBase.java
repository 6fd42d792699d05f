package com.evritor.community.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.AppTestBase;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Finding and reaching the app's views under the placeholder layouts, for this part's tests. */
public abstract class HomeTestBase extends AppTestBase {
    private final List<Map<String, Object>> added = new ArrayList<>(), seeded = new ArrayList<>();

    /** The project's modules are these alone: the home tabs (M01 home, M02 employee services) and the service tree M09 the edit screen offers. */
    @Before
    public void tabs() {
        seeded.addAll(server.table("module"));
        server.table("module").clear();
        added.add(server.insert("module", "id", "m1", "code", "M01", "name", "首页", "hasModules", 0));
        added.add(server.insert("module", "id", "m2", "code", "M02", "name", "员工服务", "hasModules", 1, "modules", List.of(
                Map.of("id", "m21", "code", "M040201", "name", "公告", "showType", "1", "isRecommend", "1"),
                Map.of("id", "m22", "code", "M0601", "name", "房屋", "showType", "2", "url", "http://127.0.0.1/house", "isRecommend", "0"),
                Map.of("id", "m23", "code", "M040499", "name", "酒店", "showType", "4", "classify", "1", "busCode", "hotel", "isRecommend", "1"),
                Map.of("id", "m24", "code", "M040114", "name", "物业团队", "showType", "1", "isRecommend", "1"),
                Map.of("id", "m25", "code", "M070113", "name", "红花榜", "showType", "1", "isRecommend", "1"),
                Map.of("id", "m26", "code", "M040115", "name", "商旅", "showType", "1", "isRecommend", "1"))));
        added.add(server.insert("module", "id", "m9", "code", "M09", "name", "服务", "hasModules", 1, "modules", List.of(
                Map.of("id", "m91", "code", "M0901", "name", "园区", "hasModules", 1, "modules", List.of(
                        Map.of("id", "m911", "code", "M040114", "name", "不动产团队", "isRecommend", "0"))))));
    }

    /** The seeded modules come back for the next test. */
    @After
    public void dropTabs() {
        server.table("module").removeAll(added);
        server.table("module").addAll(seeded);
    }

    /** Gives a list that the placeholder layout squeezes to no height room to lay out its rows. */
    @SuppressWarnings("unchecked")
    static <T extends View> T tall(View list) {
        ViewGroup.LayoutParams lp = list.getLayoutParams();
        lp.height = 3000;
        if (lp instanceof LinearLayout.LayoutParams) ((LinearLayout.LayoutParams) lp).weight = 0;
        list.setLayoutParams(lp);
        list.requestLayout();
        return (T) list;
    }

    /** The view under root that shows exactly this text, or null. */
    static View text(View root, String s) {
        if (root instanceof TextView && s.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), s);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The row of the list that shows this text, scrolled to (the placeholder rows fill the whole list). */
    static View find(RecyclerView list, String s) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            at(list, i);
            for (int c = 0; c < list.getChildCount(); c++) if (text(list.getChildAt(c), s) != null) return list.getChildAt(c);
        }
        return null;
    }

    /** Lays the list out from row i on. */
    static void at(RecyclerView list, int i) {
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(HomeActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected static HomeActivity openHome() throws InterruptedException {
        login();
        HomeActivity home = start(HomeActivity.class, new Intent());
        waitUntil(() -> home.getSupportFragmentManager().getFragments().size() > 1);
        return home;
    }

    static BridgeWebView webView(View root) {
        if (root instanceof BridgeWebView) return (BridgeWebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                BridgeWebView v = webView(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }
}
