package com.evritor.community.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evritor.community.parking.ParkingFragment;
import com.evritor.community.supero.personalService.PersonalServiceFragment;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.module.oplus.R;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page: its tabs from the module list, news list, service modules and the screens they open. */
public class HomeTest extends HomeTestBase {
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
    public void anEnterpriseTabHoldsTheParkingPage() throws Exception {
        Map<String, Object> tab = server.insert("module", "id", "m4", "code", "M04", "name", "企业服务", "hasModules", 0);
        try {
            HomeActivity home = openHome();
            waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ParkingFragment));
        } finally {
            server.table("module").remove(tab);
        }
    }

    @Test
    public void theServiceTabShowsTheProjectsBanners() throws Exception {
        Map<String, Object> banners = server.table("news").get(0);
        Map<String, Object> before = new java.util.HashMap<>(banners);
        banners.put("isEmpty", "1");
        banners.put("news", List.of(Map.of("id", "b1", "title", "开放日", "newsCover", "http://127.0.0.1/b1.png", "newsType", "1", "newsUrl", "/news/b1"),
                Map.of("id", "b2", "title", "招聘会", "newsCover", "http://127.0.0.1/b2.png", "newsType", "1", "newsUrl", "/news/b2")));
        try {
            HomeActivity home = openHome();
            RecyclerView list = tall(fragment(home, PersonalServiceFragment.class).getView().findViewById(R.id.listview_pull_to_refresh));
            Banner[] banner = new Banner[1];
            waitUntil(() -> {
                at(list, 0);
                return list.getChildCount() > 0 && (banner[0] = list.getChildAt(0).findViewById(R.id.banner)) != null
                        && banner[0].getVisibility() == View.VISIBLE;
            });
            assertEquals(2, ((ViewPager) banner[0].getChildAt(0)).getAdapter().getCount());
        } finally {
            banners.clear();
            banners.putAll(before);
        }
    }

    /** The service tab's web module of this name, opened as the app opens it. */
    private static HtmlActivity openWebModule(String name) throws InterruptedException {
        HomeActivity home = openHome();
        RecyclerView list = tall(fragment(home, PersonalServiceFragment.class).getView().findViewById(R.id.listview_pull_to_refresh));
        waitUntil(() -> find(list, name) != null);
        click((View) text(find(list, name), name).getParent());
        Intent web = nextStarted();
        assertEquals(HtmlActivity.class.getName(), web.getComponent().getClassName());
        return start(HtmlActivity.class, web);
    }

    /** The page calls a native handler through the JS bridge. */
    private static void callFromPage(BridgeWebView view, String json) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface("JsBridgeNative");
        java.lang.reflect.Method post = bridge.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        post.invoke(bridge, json);
    }

    @Test
    public void serviceTabShowsModulesAndOpensAWebModule() throws Exception {
        HtmlActivity page = openWebModule("房屋");
        BridgeWebView view = webView(page.getWindow().getDecorView());
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("http://127.0.0.1/house"));
        callFromPage(view, "{\"handlerName\":\"backNative\",\"data\":\"\"}");
        waitUntil(page::isFinishing);
    }

    @Test
    public void theTravelModuleLoadsTheHuiTongPageOfTheUser() throws Exception {
        HtmlActivity page = openWebModule("商旅");
        BridgeWebView view = webView(page.getWindow().getDecorView());
        waitUntil(() -> "http://127.0.0.1/travel?userId=u1".equals(shadowOf(view).getLastLoadedUrl()));
    }

    @Test
    public void aWebPageOpensAFullScreenPageAndAPdf() throws Exception {
        HtmlActivity page = openWebModule("房屋");
        BridgeWebView view = webView(page.getWindow().getDecorView());
        callFromPage(view, "{\"handlerName\":\"vrShow\",\"data\":\"{\\\"param\\\":\\\"http://127.0.0.1/vr\\\"}\"}");
        Intent full = nextStarted();
        assertEquals(HtmlFullActivity.class.getName(), full.getComponent().getClassName());
        HtmlFullActivity shown = start(HtmlFullActivity.class, full);
        BridgeWebView fullView = webView(shown.getWindow().getDecorView());
        waitUntil(() -> "http://127.0.0.1/vr".equals(shadowOf(fullView).getLastLoadedUrl()));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "pdf://http://127.0.0.1/bill.pdf"));
        Intent pdf = nextStarted();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://127.0.0.1/bill.pdf", String.valueOf(pdf.getData()));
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

}
