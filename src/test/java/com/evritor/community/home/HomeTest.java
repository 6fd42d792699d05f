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
import com.evritor.community.supero.personalService.PersonalServiceFragment;
import com.module.oplus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page: its tabs from the module list, news list, service modules and the screens they open. */
public class HomeTest extends AppTestBase {
    private final List<Map<String, Object>> added = new ArrayList<>();

    @Before
    public void tabs() {
        added.add(server.insert("module", "id", "m1", "code", "M01", "name", "首页", "hasModules", 0));
        added.add(server.insert("module", "id", "m2", "code", "M02", "name", "员工服务", "hasModules", 1, "modules", List.of(
                Map.of("id", "m21", "code", "M040201", "name", "公告", "showType", "1", "isRecommend", "1"),
                Map.of("id", "m22", "code", "M0601", "name", "房屋", "showType", "2", "url", "http://127.0.0.1/house", "isRecommend", "0"))));
        added.add(server.insert("module", "id", "m9", "code", "M09", "name", "服务", "hasModules", 1, "modules", List.of(
                Map.of("id", "m91", "code", "M0901", "name", "园区", "hasModules", 1, "modules", List.of(
                        Map.of("id", "m911", "code", "M040114", "name", "不动产团队", "isRecommend", "0"))))));
    }

    @After
    public void dropTabs() {
        server.table("module").removeAll(added);
    }

    /** Gives a list that the placeholder layout squeezes to no height room to lay out its rows. */
    static RecyclerView tall(View list) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3000);
        list.setLayoutParams(lp);
        list.requestLayout();
        return (RecyclerView) list;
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

    static HomeActivity openHome() throws InterruptedException {
        login();
        HomeActivity home = start(HomeActivity.class, new Intent());
        waitUntil(() -> home.getSupportFragmentManager().getFragments().size() > 1);
        return home;
    }

    @Test
    public void homePageShowsNewsAndOpensTheirDetail() throws Exception {
        HomeActivity home = openHome();
        RecyclerView news = tall(fragment(home, HomeFragmentNative.class).getView().findViewById(R.id.listview_pull_to_refresh));
        waitUntil(() -> find(news, "园区健身房开放") != null && find(news, "读书会") != null);
        click(find(news, "园区健身房开放"));
        Intent detail = nextStarted();
        assertEquals(HomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("key_home_detail_url").contains("h1"));
    }

    @Test
    public void serviceTabShowsModulesAndOpensAWebModule() throws Exception {
        HomeActivity home = openHome();
        RecyclerView list = tall(fragment(home, PersonalServiceFragment.class).getView().findViewById(R.id.listview_pull_to_refresh));
        waitUntil(() -> find(list, "房屋") != null);
        click((View) text(find(list, "房屋"), "房屋").getParent());
        Intent web = nextStarted();
        assertEquals(HtmlActivity.class.getName(), web.getComponent().getClassName());
        HtmlActivity page = start(HtmlActivity.class, web);
        BridgeWebView view = webView(page.getWindow().getDecorView());
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("http://127.0.0.1/house"));
        // The page asks to go back through the JS bridge.
        Object bridge = shadowOf(view).getJavascriptInterface("JsBridgeNative");
        java.lang.reflect.Method post = bridge.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "{\"handlerName\":\"backNative\",\"data\":\"\"}");
        waitUntil(page::isFinishing);
    }

    @Test
    public void editMyServiceModulesSavesThem() throws Exception {
        HomeActivity home = openHome();
        RecyclerView list = tall(fragment(home, PersonalServiceFragment.class).getView().findViewById(R.id.listview_pull_to_refresh));
        waitUntil(() -> find(list, "服务") != null);
        click(text(find(list, "服务"), "服务"));
        Intent edit = nextStarted();
        assertEquals(EditServiceActivity.class.getName(), edit.getComponent().getClassName());
        EditServiceActivity page = start(EditServiceActivity.class, edit);
        RecyclerView services = tall(page.findViewById(R.id.rcl_service_content));
        waitUntil(() -> find(services, "不动产团队") != null);
        at(services, 0);
        click(page.findViewById(R.id.tv_edit));
        click(find(services, "不动产团队").findViewById(R.id.iv_add));
        click(page.findViewById(R.id.tv_service_finish));
        waitUntil(() -> !server.table("userModules").isEmpty());
        Map<String, Object> saved = server.table("userModules").get(0);
        assertEquals("M02", saved.get("code"));
        assertTrue(String.valueOf(saved.get("moduleData")).contains("m911"));
        waitUntil(() -> shadowOf(page).getResultCode() == android.app.Activity.RESULT_OK);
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
