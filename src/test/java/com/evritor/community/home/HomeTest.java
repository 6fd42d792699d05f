/*
 * Tests of the home page's news, the employee-service tab's banner and recommended products, the
 * editing of the tab's services, and two web modules. Each test reaches its screen through home()
 * or services(), taps shown texts through `phone`, and waits for the topmost screen's class. It
 * then checks the detail address in the intent, the text of the loaded page, or the row that the
 * app wrote to `server.table("userModules")`. The `entry` helper finds a row of the service tree
 * by its name.
 */
package com.evritor.community.home;

import android.webkit.WebView;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import com.module.oplus.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's news and the employee-service tab's modules: editing them, and the web modules. */
public class HomeTest extends HomeTestBase {
    @Test
    public void aNewsOfTheHomePageOpensItsDetail() throws Exception {
        home();
        // home() only settles for about a second, so this polls, up to 200 rounds of 50 ms, until
        // the news list has arrived.
        phone.until(() -> phone.findText("园区健身房开放") != null);
        assertTrue(phone.texts(), phone.findText("读书会") != null);
        // find returns the first shown view with this id in tree order, so this checks the label
        // of the first news row.
        assertEquals("园区新闻", ((android.widget.TextView) phone.find("tv_news_newsType")).getText().toString());
        phone.tap("园区健身房开放");
        HomeDetailActivity page = phone.waitFor(HomeDetailActivity.class);
        // The detail screen gets its page through this extra, and "h1" in it ties the detail to
        // the news that was tapped.
        assertTrue(page.getIntent().getStringExtra("key_home_detail_url").contains("h1"));
        assertTrue(loadedPage(page).contains("健身房本周起对租户开放"));
    }

    @Test
    public void aRecommendedProductOpensItsProduct() throws Exception {
        home();
        phone.tap("员工服务");
        phone.until(() -> phone.findText("套餐A") != null);
        phone.tap("套餐A");
        com.evritor.community.food.FoodDetailsActivity detail = phone.waitFor(com.evritor.community.food.FoodDetailsActivity.class);
        // The restaurant's name appears only once the product's detail has loaded.
        phone.until(() -> phone.findText("好味餐厅") != null);
    }

    @Test
    public void aBannerOfTheServiceTabOpensItsNews() throws Exception {
        home();
        phone.tap("员工服务");
        ViewGroup banner = (ViewGroup) phone.find("banner");
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        // The pager needs its two pages in the adapter and at least one page view attached before
        // child 0 can be tapped.
        phone.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2 && pages.getChildCount() > 0);
        phone.tap(pages.getChildAt(0));
        HomeDetailActivity page = phone.waitFor(HomeDetailActivity.class);
        String body = loadedPage(page);
        // Which page is child 0 depends on how far the pager has scrolled, since each settle draws
        // a frame. So the expected text is taken from the address: "id=b1&" expects 园区开放日, and any
        // other address expects 招聘会.
        assertTrue(body, body.contains(page.getIntent().getStringExtra("key_home_detail_url").contains("id=b1&") ? "园区开放日" : "招聘会"));
    }

    /** The service tree's entry with the name, scrolled to. */
    private View entry(String name) {
        // The result is unused, but findText scrolls the tree's list until the name is laid out,
        // so its row is among the children read below.
        phone.findText(name);
        android.view.ViewGroup content = (android.view.ViewGroup) phone.find("rcl_service_content");
        for (int i = 0; i < content.getChildCount(); i++) {
            android.widget.TextView t = content.getChildAt(i).findViewById(R.id.tv_service_item);
            // Only FrameLayout children whose tv_service_item matches count as entries; other rows
            // are skipped.
            if (content.getChildAt(i) instanceof android.widget.FrameLayout && name.contentEquals(t.getText())) return content.getChildAt(i);
        }
        // Null when no laid-out entry has that name.
        return null;
    }

    @Test
    public void aServiceAddedToMyServicesIsSavedAndShown() throws Exception {
        services();
        // The guide overlay covers the tree until it is closed; its button text is read from the
        // top screen's resources.
        phone.tap(phone.top().getString(R.string.guide_close));
        assertFalse(entry("公告").findViewById(R.id.iv_add1).isShown());
        phone.tap("编辑");
        // 公告 is one of the tab's services already: marked, not offered again.
        assertTrue(entry("公告").findViewById(R.id.iv_add1).isShown());
        // An entry that is already chosen shows iv_add1 and no iv_add.
        assertFalse(entry("公告").findViewById(R.id.iv_add).isShown());
        // The tab's six services are chosen (two fixed, four movable, as many as the page takes), the tree's others offered.
        android.support.v7.widget.RecyclerView mine = (android.support.v7.widget.RecyclerView) phone.find("home_service_list_state3");
        assertEquals(4, mine.getAdapter().getItemCount());
        assertTrue(entry("订淋浴间").findViewById(R.id.iv_add).isShown());
        // one is swapped for another
        phone.tap(mine.getChildAt(0).findViewById(R.id.iv_minus));
        View item = phone.findText("查企业");
        while (item.findViewById(R.id.iv_add) == null) item = (View) item.getParent();
        phone.tap(item.findViewById(R.id.iv_add));
        // 租车, removed, is offered again by the tree and added back
        for (int i = 0; i < mine.getChildCount(); i++) {
            if ("租车".contentEquals(((android.widget.TextView) mine.getChildAt(i).findViewById(R.id.tv_service_item)).getText())) {
                phone.tap(mine.getChildAt(i).findViewById(R.id.iv_minus));
                break;
            }
        }
        // 4 − 1 (first removed) + 1 (查企业) − 1 (租车) = 3.
        assertEquals(3, mine.getAdapter().getItemCount());
        phone.tap(entry("租车").findViewById(R.id.iv_add));
        assertEquals(4, mine.getAdapter().getItemCount());
        phone.tap("完成");
        // Saving runs through the network, so this polls until the server holds a row.
        phone.until(() -> !server.table("userModules").isEmpty());
        Map<String, Object> saved = server.table("userModules").get(0);
        assertEquals("M02", saved.get("code"));
        assertTrue(String.valueOf(saved.get("moduleData")).contains("mM090105"));
        assertTrue(String.valueOf(saved.get("moduleData")).contains("m9M020107"));
        phone.back();
        phone.waitFor(HomeActivity.class);
        assertTrue(phone.texts(), phone.findText("租车") != null);
        phone.tap("查企业");
        // 查企业, swapped in above, now opens company search from the home tab.
        phone.waitFor(com.evritor.community.search.CompanySearchActivity.class);
    }

    @Test
    public void aWebModuleLoadsItsPageAndAPdfLinkOpensOutsideTheApp() throws Exception {
        services();
        phone.tap("房屋租售");
        HtmlActivity page = phone.waitFor(HtmlActivity.class);
        assertTrue(loadedPage(page).contains("房屋租售"));
        WebView web = webView(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pdf://http://127.0.0.1/bill.pdf"));
        Intent pdf = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://127.0.0.1/bill.pdf", String.valueOf(pdf.getData()));
    }

    @Test
    public void theTravelModuleLoadsTheUsersTravelPage() throws Exception {
        services();
        phone.tap("商旅");
        HtmlActivity page = phone.waitFor(HtmlActivity.class);
        // The travel page is loaded with the user's name as the traveller, 出行人.
        assertTrue(loadedPage(page).contains("出行人：Tenant"));
    }
}
